/*
 * Holds final references to the views of the additional_options_refill_reminders layout, so
 * callers can reach the refill switch, the pill-count rows, the reminder-time row and the reset
 * row without looking up ids. A subclass finds the views and hands them to the protected
 * constructor, which stores them once the base ViewDataBinding is set up. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that already holds this layout. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated form that takes
 * one.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.beltenex.wbmdrxreminders.R;

/**
 * Abstract because view lookup and binding are done by the implementation subclass; this type only
 * declares the views and the factory methods.
 */
public abstract class AdditionalOptionsRefillRemindersBinding extends ViewDataBinding {
  /**
   * Outer card of the layout; the implementation fills it from slot 0 of its mapped views and
   * clears its tag.
   */
  @NonNull
  public final CardView additionalOptionsLayout;

  /**
   * The five dividers take slots 5, 9, 13, 17 and 21 in the implementation's mapping, each one
   * slot before a row layout.
   */
  @NonNull
  public final MaterialDivider dividerline1;

  @NonNull
  public final MaterialDivider dividerline2;

  @NonNull
  public final MaterialDivider dividerline3;

  @NonNull
  public final MaterialDivider dividerline4;

  @NonNull
  public final MaterialDivider dividerline5;

  /**
   * Each option row is a ConstraintLayout paired with a title and a value TextView; the reset row
   * has only a single text view.
   */
  @NonNull
  public final ConstraintLayout pillsPerBottleLayout;

  @NonNull
  public final TextView pillsPerBottleText;

  @NonNull
  public final TextView pillsPerBottleTitle;

  @NonNull
  public final ConstraintLayout pillsPerDoseLayout;

  @NonNull
  public final TextView pillsPerDoseText;

  @NonNull
  public final TextView pillsPerDoseTitle;

  @NonNull
  public final ConstraintLayout pillsRemainingLayout;

  @NonNull
  public final TextView pillsRemainingText;

  @NonNull
  public final TextView pillsRemainingTitle;

  @NonNull
  public final TextView refillReminderEnabledText;

  @NonNull
  public final ImageView refillReminderIcon;

  @NonNull
  public final ConstraintLayout refillReminderSwitchLayout;

  /**
   * The on/off control of the refill reminder row, typed as the platform android.widget.Switch.
   */
  @NonNull
  public final Switch refillSwitch;

  @NonNull
  public final ConstraintLayout resetToDefaultsLayout;

  @NonNull
  public final TextView resetToDefaultsText;

  @NonNull
  public final ConstraintLayout sendReminderAtLayout;

  @NonNull
  public final TextView sendReminderAtText;

  @NonNull
  public final TextView sendReminderAtTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order, so a subclass
   * must pass each view in exactly this sequence; swapping two views of the same type would still
   * compile and bind the wrong view. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected AdditionalOptionsRefillRemindersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView additionalOptionsLayout, MaterialDivider dividerline1,
      MaterialDivider dividerline2, MaterialDivider dividerline3, MaterialDivider dividerline4,
      MaterialDivider dividerline5, ConstraintLayout pillsPerBottleLayout,
      TextView pillsPerBottleText, TextView pillsPerBottleTitle, ConstraintLayout pillsPerDoseLayout,
      TextView pillsPerDoseText, TextView pillsPerDoseTitle, ConstraintLayout pillsRemainingLayout,
      TextView pillsRemainingText, TextView pillsRemainingTitle, TextView refillReminderEnabledText,
      ImageView refillReminderIcon, ConstraintLayout refillReminderSwitchLayout,
      Switch refillSwitch, ConstraintLayout resetToDefaultsLayout, TextView resetToDefaultsText,
      ConstraintLayout sendReminderAtLayout, TextView sendReminderAtText,
      TextView sendReminderAtTitle) {
    // The base constructor must run first; every field is final and assigned only here, so the
    // references never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalOptionsLayout = additionalOptionsLayout;
    this.dividerline1 = dividerline1;
    this.dividerline2 = dividerline2;
    this.dividerline3 = dividerline3;
    this.dividerline4 = dividerline4;
    this.dividerline5 = dividerline5;
    this.pillsPerBottleLayout = pillsPerBottleLayout;
    this.pillsPerBottleText = pillsPerBottleText;
    this.pillsPerBottleTitle = pillsPerBottleTitle;
    this.pillsPerDoseLayout = pillsPerDoseLayout;
    this.pillsPerDoseText = pillsPerDoseText;
    this.pillsPerDoseTitle = pillsPerDoseTitle;
    this.pillsRemainingLayout = pillsRemainingLayout;
    this.pillsRemainingText = pillsRemainingText;
    this.pillsRemainingTitle = pillsRemainingTitle;
    this.refillReminderEnabledText = refillReminderEnabledText;
    this.refillReminderIcon = refillReminderIcon;
    this.refillReminderSwitchLayout = refillReminderSwitchLayout;
    this.refillSwitch = refillSwitch;
    this.resetToDefaultsLayout = resetToDefaultsLayout;
    this.resetToDefaultsText = resetToDefaultsText;
    this.sendReminderAtLayout = sendReminderAtLayout;
    this.sendReminderAtText = sendReminderAtText;
    this.sendReminderAtTitle = sendReminderAtTitle;
  }

  @NonNull
  public static AdditionalOptionsRefillRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditionalOptionsRefillRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is true the new view is added to root, and a
    // non-null root also supplies its layout parameters.
    return ViewDataBinding.<AdditionalOptionsRefillRemindersBinding>inflateInternal(inflater, R.layout.additional_options_refill_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static AdditionalOptionsRefillRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back detached and without parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditionalOptionsRefillRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdditionalOptionsRefillRemindersBinding>inflateInternal(inflater, R.layout.additional_options_refill_reminders, null, false, component);
  }

  public static AdditionalOptionsRefillRemindersBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, wraps it in a binding instead of creating a
    // new view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdditionalOptionsRefillRemindersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by layout id; the cast holds because that id is this
    // type's own layout.
    return (AdditionalOptionsRefillRemindersBinding)bind(component, view, R.layout.additional_options_refill_reminders);
  }
}
