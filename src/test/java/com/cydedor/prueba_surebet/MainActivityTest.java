/*
 * Runs the real activity under Robolectric and acts as a user would. It picks a calculator from
 * the drawer, types into the fields and clicks calculate, then checks result texts, colours,
 * toasts and logged ad attempts. The choose and calculate helpers idle the main looper after each
 * action, so fragment transactions and posted work have finished before anything is asserted.
 */
package com.cydedor.prueba_surebet;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.Menu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cydedor.prueba_surebet.databinding.MenuCalculatorBinding;
import com.cydedor.prueba_surebet.ui.calculateThreeFields.CalculateThreeFragment;
import com.cydedor.prueba_surebet.ui.calculateTwoFields.CalculateTwoFragment;
import com.cydedor.prueba_surebet.ui.prob.CompleteCalculatorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app from its start, as a user does: drawer, fields, the calculate button, toasts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The text colours expected for a positive and a negative result.
     */
    private static final int GREEN = Color.rgb(34, 255, 8);
    private static final int RED = Color.rgb(252, 39, 39);

    private MainActivity activity;
    private MenuCalculatorBinding binding;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // findBinding walks up from nav_view to the binding attached to the layout's root, so the
        // test shares the activity's binding object.
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.nav_view));
    }

    @Test
    public void startsOnTwoOutcomesAndDrawerSwitchesCalculators() {
        assertTrue(shownCalculator() instanceof CalculateTwoFragment);
        Menu menu = binding.navView.getMenu();
        assertEquals(3, menu.size());
        assertTrue(menu.findItem(R.id.nav_two).isChecked());

        choose(R.id.nav_three);
        assertTrue(shownCalculator() instanceof CalculateThreeFragment);
        assertTrue(menu.findItem(R.id.nav_three).isChecked());
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Three outcomes", activity.getTitle().toString());

        choose(R.id.nav_complete);
        assertTrue(shownCalculator() instanceof CompleteCalculatorFragment);
        choose(R.id.nav_two);
        assertTrue(shownCalculator() instanceof CalculateTwoFragment);
    }

    @Test
    public void twoOutcomesGivesStakesAndColoursTheResult() {
        type(R.id.txtOdd1, "2.1");
        type(R.id.txtOdd2, "2.1");
        type(R.id.txtBank, "100");
        calculate();
        // Stakes of 50 on both odds of 2.1 return 105 on a bank of 100, which is a profit of 5.00,
        // or 5 percent.
        assertEquals("5.00", text(R.id.txtPorcentaje));
        assertEquals("5.00", text(R.id.txtProfit));
        assertEquals("50.00", text(R.id.txtAmount1));
        assertEquals("50.00", text(R.id.txtAmount2));
        assertEquals(GREEN, view(R.id.txtPorcentaje).getCurrentTextColor());

        type(R.id.txtOdd1, "1.8");
        type(R.id.txtOdd2, "1.9");
        calculate();
        // Odds of 1.8 and 1.9 imply 0.556 + 0.526 = 1.082, and 1 / 1.082 = 0.924, a 7.57 percent
        // loss. The first stake is 100 × 0.556 / 1.082 = 51.35.
        assertEquals("-7.57", text(R.id.txtPorcentaje));
        assertEquals(RED, view(R.id.txtProfit).getCurrentTextColor());
        assertEquals("51.35", text(R.id.txtAmount1));

        // A lone decimal point is no number: it is refused like an empty field, with no crash.
        type(R.id.txtBank, ".");
        calculate();
        assertEquals("Fill all the gaps", ShadowToast.getTextOfLatestToast());

        type(R.id.txtBank, "");
        calculate();
        assertEquals("Fill all the gaps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeOutcomesGivesThreeStakes() {
        choose(R.id.nav_three);
        type(R.id.txtOdd1, "4");
        type(R.id.txtOdd2, "4");
        type(R.id.txtOdd3, "4");
        type(R.id.txtBank, "1200");
        calculate();
        // Three odds of 4 imply 0.75 in all. Splitting 1200 evenly puts 400 on each, which returns
        // 1600, a profit of 400, or 33.33 percent.
        assertEquals("33.33", text(R.id.txtPorcentaje));
        assertEquals("400.00", text(R.id.txtProfit));
        assertEquals("400.00", text(R.id.txtAmount1));
        assertEquals("400.00", text(R.id.txtAmount3));
        assertEquals(GREEN, view(R.id.txtProfit).getCurrentTextColor());

        // A lone comma is refused the same way as the lone point in the two-outcome test.
        type(R.id.txtOdd3, ",");
        calculate();
        assertEquals("Fill all the gaps", ShadowToast.getTextOfLatestToast());

        type(R.id.txtOdd3, "");
        calculate();
        assertEquals("Fill all the gaps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completeCalculatorFindsTheMissingOdd() {
        choose(R.id.nav_complete);
        type(R.id.txtOdd1, "2");
        type(R.id.txtPorcentaje, "5");
        type(R.id.txt1x3Odd1, "3");
        type(R.id.txt1x3Odd2, "3");
        type(R.id.txt1x3Porcentaje, "5");
        calculate();
        // Odds of 2 and 2.21 imply 0.5 + 0.452 = 0.952, about 1 / 1.05, which matches the 5
        // percent typed.
        assertEquals("2.21", text(R.id.txtOdd2));
        assertEquals("3.53", text(R.id.txt1x3Odd3));

        // Only the three-way group filled: it alone is computed, with no warning.
        type(R.id.txtOdd1, "");
        type(R.id.txt1x3Porcentaje, "0");
        calculate();
        // At 0 percent the implied probabilities sum to 1. With 1/3 + 1/3 already taken, 1/3 is
        // left, so the missing odd is 3.
        assertEquals("3.00", text(R.id.txt1x3Odd3));
        assertEquals(0, ShadowToast.shownToastCount());

        // Only the two-way group filled, with an odd too low for the percentage.
        type(R.id.txtOdd1, "1.02");
        type(R.id.txt1x3Odd1, "");
        calculate();
        // The result field shows the error string in place of an odd, and the toast carries the
        // incompatible-profit string.
        assertEquals(activity.getString(R.string.errorOdd), text(R.id.txtOdd2));
        assertEquals(activity.getString(R.string.Incopatible_Profit), ShadowToast.getTextOfLatestToast());

        type(R.id.txtOdd1, ".");
        calculate();
        assertEquals("Fill all the gaps", ShadowToast.getTextOfLatestToast());

        type(R.id.txtOdd1, "");
        calculate();
        assertEquals("Fill all the gaps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsTriedOnClicksOneFiveNineUnlessPremium() {
        // Nine clicks on each calculator are expected to log three attempts under "TAG", on clicks
        // one, five and nine. Clearing the log for each calculator keeps their counts apart.
        int[] calculators = {R.id.nav_two, R.id.nav_three, R.id.nav_complete};
        for (int calculator : calculators) {
            choose(calculator);
            ShadowLog.clear();
            for (int click = 1; click <= 9; click++) {
                calculate();
            }
            assertEquals(3, ShadowLog.getLogsForTag("TAG").size());
        }

        // The flag goes into the activity's own preferences and commit writes it at once, so it is
        // in place before the next click. After that, no click may log an attempt.
        activity.getPreferences(MODE_PRIVATE).edit().putBoolean("premium", true).commit();
        for (int calculator : calculators) {
            choose(calculator);
            ShadowLog.clear();
            calculate();
            assertEquals(0, ShadowLog.getLogsForTag("TAG").size());
        }
    }

    private void choose(int menuId) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
        // Fires the navigation listener just as a tap on the item would.
        binding.navView.getMenu().performIdentifierAction(menuId, 0);
        // The fragment transaction is committed asynchronously, so the looper must run before the
        // new fragment can be found.
        shadowOf(getMainLooper()).idle();
    }

    private Fragment shownCalculator() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private void type(int id, String text) {
        view(id).setText(text);
    }

    private void calculate() {
        // Every calculator uses the id btnCalculate4, so this one lookup clicks whichever
        // calculator is shown.
        activity.findViewById(R.id.btnCalculate4).performClick();
        // Idling lets toasts and any posted work finish before the asserts read them.
        shadowOf(getMainLooper()).idle();
    }
}
