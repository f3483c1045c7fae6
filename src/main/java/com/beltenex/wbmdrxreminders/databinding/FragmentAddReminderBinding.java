/*
 * Declares the binding for the add-reminder fragment layout. It exposes a card for additional
 * options, a nested binding for the included reminder card, and a bindable view model. Concrete
 * setVm belongs to the implementing subclass, and getVm returns whatever that setter stored. All
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_add_reminder. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding;
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel;

/**
 * Binding for fragment_add_reminder: the reminder card and the additional options row.
 */
public abstract class FragmentAddReminderBinding extends ViewDataBinding {
  @NonNull
  public final CardView additionalOptionsLayout;

  /**
   * A nested binding for the included add_reminder_cardview layout, not a plain view. It has its
   * own flags and rebinds.
   */
  @NonNull
  public final AddReminderCardviewBinding mainCardViewLayout;

  /**
   * Written only by the subclass setVm and read by getVm. It stays null until a view model is set.
   */
  @Bindable
  protected CustomizeReminderViewModel mVm;

  protected FragmentAddReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView additionalOptionsLayout, AddReminderCardviewBinding mainCardViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalOptionsLayout = additionalOptionsLayout;
    this.mainCardViewLayout = mainCardViewLayout;
  }

  public abstract void setVm(@Nullable CustomizeReminderViewModel vm);

  @Nullable
  public CustomizeReminderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. Only the four-argument overload actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReminderBinding>inflateInternal(inflater, R.layout.fragment_add_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReminderBinding>inflateInternal(inflater, R.layout.fragment_add_reminder, null, false, component);
  }

  public static FragmentAddReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding registered for fragment_add_reminder. The cast assumes the view was
    // inflated from that layout.
    return (FragmentAddReminderBinding)bind(component, view, R.layout.fragment_add_reminder);
  }
}
