/*
 * Inflates the drawer layout through its binding and ties the drawer toggle to the action bar.
 * Every drawer selection goes through showCalculator, which swaps a new calculator fragment into
 * the container, checks the item, sets the title and closes the drawer. On a first start it opens
 * the two-outcome calculator as though its item had been chosen.
 */
package com.cydedor.prueba_surebet;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydedor.prueba_surebet.databinding.MenuCalculatorBinding;
import com.cydedor.prueba_surebet.ui.calculateThreeFields.CalculateThreeFragment;
import com.cydedor.prueba_surebet.ui.calculateTwoFields.CalculateTwoFragment;
import com.cydedor.prueba_surebet.ui.prob.CompleteCalculatorFragment;

/**
 * The app's start: a drawer whose menu switches the content between the three calculators.
 */
public class MainActivity extends AppCompatActivity {

    private MenuCalculatorBinding binding;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MenuCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.open_menu, R.string.close_menu);
        binding.drawerLayout.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after the listener is added, so the home icon matches the drawer's current state.
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(this::showCalculator);
        // On recreation the fragment manager brings back the fragment it was showing, so adding
        // one here would put a second into the container.
        if (savedInstanceState == null) {
            showCalculator(binding.navView.getMenu().findItem(R.id.nav_two));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home button to open or close the drawer, and any other item gets
        // the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private boolean showCalculator(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.nav_three) {
            fragment = new CalculateThreeFragment();
        } else if (item.getItemId() == R.id.nav_complete) {
            fragment = new CompleteCalculatorFragment();
        } else {
            // Any item id other than the three-outcome and complete items falls through to the
            // two-outcome calculator.
            fragment = new CalculateTwoFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        item.setChecked(true);
        setTitle(item.getTitle());
        binding.drawerLayout.closeDrawers();
        return true;
    }
}
