/*
 * Declares the binding for the edit-reminder fragment layout. It exposes the included reminder
 * card as a nested binding, a frame that holds refill options, a card around the enabled switch,
 * the switch itself, and a bindable view model. setVm is left abstract for the implementing
 * subclass, and getVm returns what that setter stored. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_edit_reminder. Overloads without
 * a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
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
 * Binding for fragment_edit_reminder: the reminder card, the on/off switch and the refill options.
 */
public abstract class FragmentEditReminderBinding extends ViewDataBinding {
  @NonNull
  public final AddReminderCardviewBinding mainCardViewLayout;

  /**
   * A FrameLayout container. Its child content is supplied outside this class, because the binding
   * only holds the container.
   */
  @NonNull
  public final FrameLayout refillReminderFragmentLayout;

  @NonNull
  public final CardView reminderEnabledMainLayout;

  /**
   * A plain Switch reference. The binding exposes the switch and keeps no state for whether it is
   * checked.
   */
  @NonNull
  public final Switch switchReminderEnabled;

  /**
   * Set only through the subclass setVm. It is null until a view model is supplied.
   */
  @Bindable
  protected CustomizeReminderViewModel mVm;

  protected FragmentEditReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, AddReminderCardviewBinding mainCardViewLayout, FrameLayout refillReminderFragmentLayout, CardView reminderEnabledMainLayout, Switch switchReminderEnabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCardViewLayout = mainCardViewLayout;
    this.refillReminderFragmentLayout = refillReminderFragmentLayout;
    this.reminderEnabledMainLayout = reminderEnabledMainLayout;
    this.switchReminderEnabled = switchReminderEnabled;
  }

  public abstract void setVm(@Nullable CustomizeReminderViewModel vm);

  @Nullable
  public CustomizeReminderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditReminderBinding>inflateInternal(inflater, R.layout.fragment_edit_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentEditReminderBinding>inflateInternal(inflater, R.layout.fragment_edit_reminder, null, false, component);
  }

  public static FragmentEditReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_edit_reminder. The cast holds only for views inflated from
    // that layout.
    return (FragmentEditReminderBinding)bind(component, view, R.layout.fragment_edit_reminder);
  }
}
