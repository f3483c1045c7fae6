/*
 * Gives callers typed references to the customize-reminder screen: a container that hosts a
 * fragment, the done button, and the layout holding that button. Every inflate and bind overload
 * resolves to R.layout.customize_reminder_activity through ViewDataBinding, and the protected
 * constructor sets the three final fields once. Filling the container and handling the done tap
 * are left to the caller.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.beltenex.wbmdrxreminders.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for customize_reminder_activity: the container of the add or edit screen and its done button.
 */
public abstract class CustomizeReminderActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addMedReminderDoneButton;

  /**
   * Holds an empty FrameLayout. The caller places the add or edit content in it, for example
   * through a fragment transaction on this view's id.
   */
  @NonNull
  public final FrameLayout customizeReminderFragContainer;

  @NonNull
  public final FrameLayout doneButtonLayout;

  /**
   * Receives the three views already found in the inflated tree. _localFieldCount is supplied by
   * the subclass.
   */
  protected CustomizeReminderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addMedReminderDoneButton, FrameLayout customizeReminderFragContainer, FrameLayout doneButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMedReminderDoneButton = addMedReminderDoneButton;
    this.customizeReminderFragContainer = customizeReminderFragContainer;
    this.doneButtonLayout = doneButtonLayout;
  }

  @NonNull
  public static CustomizeReminderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizeReminderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the tree to root. Passing false uses root only for layout
    // parameters.
    return ViewDataBinding.<CustomizeReminderActivityBinding>inflateInternal(inflater, R.layout.customize_reminder_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizeReminderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomizeReminderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root can be passed to setContentView.
    return ViewDataBinding.<CustomizeReminderActivityBinding>inflateInternal(inflater, R.layout.customize_reminder_activity, null, false, component);
  }

  public static CustomizeReminderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizeReminderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from customize_reminder_activity, because the lookup and the cast depend
    // on that layout id.
    return (CustomizeReminderActivityBinding)bind(component, view, R.layout.customize_reminder_activity);
  }
}
