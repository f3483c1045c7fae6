/*
 * Declares the binding type for the refill-reminder screen, whose three public fields hold the
 * bindings of its included layouts. Its static inflate and bind methods build an instance for the
 * fragment_refill_reminder layout. Each overload ends in either inflateInternal or the layout-id
 * bind of ViewDataBinding, and uses the default component when none is given.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public abstract class FragmentRefillReminderBinding extends ViewDataBinding {
  @NonNull
  public final AdditionalOptionsRefillRemindersBinding additionalOptionsLayout;

  @NonNull
  public final AdditionalOptionsStartEndDateLayoutBinding dateBottom;

  @NonNull
  public final AdditionalOptionsStartEndDateLayoutBinding dateTop;

  /**
   * The local field count goes to ViewDataBinding, which uses it to size the tracking of observed
   * sources; the three child bindings are stored as given.
   */
  protected FragmentRefillReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdditionalOptionsRefillRemindersBinding additionalOptionsLayout,
      AdditionalOptionsStartEndDateLayoutBinding dateBottom,
      AdditionalOptionsStartEndDateLayoutBinding dateTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalOptionsLayout = additionalOptionsLayout;
    this.dateBottom = dateBottom;
    this.dateTop = dateTop;
  }

  @NonNull
  public static FragmentRefillReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component set on DataBindingUtil and passes the parent and attach
    // choice through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRefillReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates fragment_refill_reminder and returns the binding created for its root,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRefillReminderBinding>inflateInternal(inflater, R.layout.fragment_refill_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefillReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRefillReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without layout params from a container.
    return ViewDataBinding.<FragmentRefillReminderBinding>inflateInternal(inflater, R.layout.fragment_refill_reminder, null, false, component);
  }

  public static FragmentRefillReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefillReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view by its layout id and narrows the result to this type.
    return (FragmentRefillReminderBinding)bind(component, view, R.layout.fragment_refill_reminder);
  }
}
