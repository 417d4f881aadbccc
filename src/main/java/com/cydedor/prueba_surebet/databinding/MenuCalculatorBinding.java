/*
 * Holds the two views of the menu_calculator layout, a drawer and its navigation view, and offers
 * static ways to get a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.menu_calculator, and the shorter overloads pass DataBindingUtil's default component.
 * bind wraps a view already inflated from that layout instead of inflating a new one.
 */
package com.cydedor.prueba_surebet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cydedor.prueba_surebet.R;
import com.google.android.material.navigation.NavigationView;

public abstract class MenuCalculatorBinding extends ViewDataBinding {
  /**
   * Root view of the layout; like navView it is final and set once by the constructor.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  protected MenuCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters from it.
   */
  @NonNull
  public static MenuCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuCalculatorBinding>inflateInternal(inflater, R.layout.menu_calculator, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is attached nowhere and gets no layout parameters
   * from one.
   */
  @NonNull
  public static MenuCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuCalculatorBinding>inflateInternal(inflater, R.layout.menu_calculator, null, false, component);
  }

  /**
   * Expects a view inflated from menu_calculator, since the overload below casts its result to
   * this type.
   */
  public static MenuCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuCalculatorBinding)bind(component, view, R.layout.menu_calculator);
  }
}
