/*
 * Maps layout ids and root-view tags to binding classes for DataBindingUtil. menu_calculator is
 * the only layout it knows, so any other id, tag or id list gets null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.cydedor.prueba_surebet.R;
import com.cydedor.prueba_surebet.databinding.MenuCalculatorBindingImpl;

/**
 * The mapper that DataBindingUtil loads, as the data-binding compiler would generate it: the app's
 * only binding layout is menu_calculator.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String MENU_CALCULATOR_TAG = "layout/menu_calculator_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.menu_calculator) {
            return null;
        }
        // The root's tag must be exactly this string. A root inflated without it is rejected with
        // an exception instead of being bound.
        if (!MENU_CALCULATOR_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for menu_calculator is invalid. Received: " + view.getTag());
        }
        return new MenuCalculatorBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return MENU_CALCULATOR_TAG.equals(tag) ? R.layout.menu_calculator : 0;
    }

    /**
     * Id 0 is the "_all" entry, and no other id has a name here.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
