/*
 * Declares the abstract binding for the home_bottom_row layout. It exposes two LinearLayouts and
 * two Guidelines as public final fields and holds a BottomRowViewModel that subclasses set through
 * setViewmodel. Every inflate overload ends in inflateInternal with R.layout.home_bottom_row, and
 * both bind overloads end in ViewDataBinding.bind with that same id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;
import com.beltenex.android.activity.home.viewmodels.BottomRowViewModel;

public abstract class HomeBottomRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conditionsLl;

  @NonNull
  public final LinearLayout drugsLl;

  @NonNull
  public final Guideline oneThird;

  @NonNull
  public final Guideline twoThirds;

  /**
   * Stays null until a subclass's setViewmodel stores a value, and getViewmodel returns it
   * unchanged.
   */
  @Bindable
  protected BottomRowViewModel mViewmodel;

  protected HomeBottomRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout conditionsLl, LinearLayout drugsLl, Guideline oneThird, Guideline twoThirds) {
    // _localFieldCount is the number of observable fields the binding may watch, and the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionsLl = conditionsLl;
    this.drugsLl = drugsLl;
    this.oneThird = oneThird;
    this.twoThirds = twoThirds;
  }

  public abstract void setViewmodel(@Nullable BottomRowViewModel viewmodel);

  @Nullable
  public BottomRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static HomeBottomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only shapes
    // the layout parameters.
    return ViewDataBinding.<HomeBottomRowBinding>inflateInternal(inflater, R.layout.home_bottom_row, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater discards the layout parameters declared on the layout's
    // root element.
    return ViewDataBinding.<HomeBottomRowBinding>inflateInternal(inflater, R.layout.home_bottom_row, null, false, component);
  }

  @NonNull
  public static HomeBottomRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from home_bottom_row, so that the binding
    // found for it is this type.
    return (HomeBottomRowBinding)bind(component, view, R.layout.home_bottom_row);
  }
}
