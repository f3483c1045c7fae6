/*
 * Abstract binding for a day cell, exposing its background image, its day label and a bindable
 * DayItemViewModel, with setVm left to a subclass. Each inflate and bind overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. Those
 * overloads then find the layout by its resource id, item_day_of_week.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.viewmodel.DayItemViewModel;

/**
 * Binding for item_day_of_week, one day of the week a time repeats on.
 */
public abstract class ItemDayOfWeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView textDay;

  /**
   * getVm returns whatever this field holds, so it is null until a model has been assigned.
   */
  @Bindable
  protected DayItemViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it passes
   * straight to ViewDataBinding.
   */
  protected ItemDayOfWeekBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backgroundImage, TextView textDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.textDay = textDay;
  }

  public abstract void setVm(@Nullable DayItemViewModel vm);

  @Nullable
  public DayItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null, and the component-taking overloads accept null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDayOfWeekBinding>inflateInternal(inflater, R.layout.item_day_of_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDayOfWeekBinding>inflateInternal(inflater, R.layout.item_day_of_week, null, false, component);
  }

  public static ItemDayOfWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayOfWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for item_day_of_week being this class, and bind looks
    // it up by that layout id.
    return (ItemDayOfWeekBinding)bind(component, view, R.layout.item_day_of_week);
  }
}
