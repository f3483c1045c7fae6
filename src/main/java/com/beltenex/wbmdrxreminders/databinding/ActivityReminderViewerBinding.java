/*
 * Gives callers direct, typed references to the reminder viewer screen's views, so no view lookup
 * is needed after inflation. Every inflate and bind overload ends in ViewDataBinding, which builds
 * the concrete binding for R.layout.activity_reminder_viewer and fills these final fields through
 * the protected constructor. The fields are assigned once, so each reference stays tied to the
 * view tree it was built from. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.beltenex.wbmdrxreminders.R;
import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdcommons.databinding.TooltipLayoutBinding;

/**
 * Binding for activity_reminder_viewer: the reminder details, the refill tooltip, the snooze note and the take, skip and snooze buttons.
 */
public abstract class ActivityReminderViewerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final FrameLayout reminderDetailsFragContainer;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView snoozeBody;

  @NonNull
  public final MaterialButton snoozeButton;

  @NonNull
  public final LinearLayout snoozeInfoLayout;

  @NonNull
  public final TextView snoozeTitle;

  @NonNull
  public final MaterialButton takeButton;

  /**
   * Holds the binding of an included layout rather than a plain view. The tooltip's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  /**
   * Called by the concrete subclass with views already found in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observed child fields to track.
   */
  protected ActivityReminderViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout buttonLayout, FrameLayout reminderDetailsFragContainer, MaterialButton skipButton, TextView snoozeBody, MaterialButton snoozeButton, LinearLayout snoozeInfoLayout, TextView snoozeTitle, MaterialButton takeButton, TooltipLayoutBinding tooltipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.reminderDetailsFragContainer = reminderDetailsFragContainer;
    this.skipButton = skipButton;
    this.snoozeBody = snoozeBody;
    this.snoozeButton = snoozeButton;
    this.snoozeInfoLayout = snoozeInfoLayout;
    this.snoozeTitle = snoozeTitle;
    this.takeButton = takeButton;
    this.tooltipLayout = tooltipLayout;
  }

  @NonNull
  public static ActivityReminderViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated tree is added to root as a child.
    return ViewDataBinding.<ActivityReminderViewerBinding>inflateInternal(inflater, R.layout.activity_reminder_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent and does not attach, so the root view gets no parent layout parameters until
    // it is attached, for example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityReminderViewerBinding>inflateInternal(inflater, R.layout.activity_reminder_viewer, null, false, component);
  }

  public static ActivityReminderViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReminderViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The lookup is keyed by activity_reminder_viewer, so
    // the view must come from that layout for the cast to hold.
    return (ActivityReminderViewerBinding)bind(component, view, R.layout.activity_reminder_viewer);
  }
}
