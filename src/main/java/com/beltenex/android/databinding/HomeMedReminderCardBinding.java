/*
 * Holds typed references to the views of the home_med_reminder_card layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Since this class is abstract, the object returned is a subclass built by the data binding
 * framework. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * id, and both bind overloads end in ViewDataBinding.bind. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so a caller supplies a component only when it needs
 * one other than the default.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.beltenex.android.R;

public abstract class HomeMedReminderCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView dosageText;

  @NonNull
  public final ImageView medicationImageView;

  @NonNull
  public final TextView medicationNameText;

  @NonNull
  public final ConstraintLayout reminderCardContent;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton takeButton;

  @NonNull
  public final TextView timeText;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * stored once into a final field; _localFieldCount is handed on to ViewDataBinding unchanged.
   */
  protected HomeMedReminderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dosageText, ImageView medicationImageView, TextView medicationNameText,
      ConstraintLayout reminderCardContent, MaterialButton skipButton, MaterialButton takeButton,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dosageText = dosageText;
    this.medicationImageView = medicationImageView;
    this.medicationNameText = medicationNameText;
    this.reminderCardContent = reminderCardContent;
    this.skipButton = skipButton;
    this.takeButton = takeButton;
    this.timeText = timeText;
  }

  @NonNull
  public static HomeMedReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the card gets layout params from root but is not added to it; with
    // true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Holds the shared inflation path, so the other inflate overloads behave the same apart from the
   * parent and the component.
   */
  @NonNull
  @Deprecated
  public static HomeMedReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMedReminderCardBinding>inflateInternal(inflater, R.layout.home_med_reminder_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMedReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the card comes back detached and without layout
    // params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMedReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMedReminderCardBinding>inflateInternal(inflater, R.layout.home_med_reminder_card, null, false, component);
  }

  public static HomeMedReminderCardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated home_med_reminder_card tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMedReminderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the framework which binding to build, and the cast is needed because
    // ViewDataBinding.bind returns the base type.
    return (HomeMedReminderCardBinding)bind(component, view, R.layout.home_med_reminder_card);
  }
}
