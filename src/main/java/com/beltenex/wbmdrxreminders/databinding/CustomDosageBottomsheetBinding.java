/*
 * Declares the parts of the custom_dosage_bottomsheet layout: a button, a FrameLayout, a
 * ConstraintLayout and a nested binding of type ItemAddMrCustomDosageBinding, whose own fields
 * give access to the views under it. A subclass resolves these and passes them to the protected
 * constructor. The static inflate and bind methods build or attach the binding through
 * ViewDataBinding, supplying DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public abstract class CustomDosageBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton customDosageDoneButton;

  /**
   * A binding rather than a view: reach the dosage controls and their root through that binding's
   * own fields.
   */
  @NonNull
  public final ItemAddMrCustomDosageBinding customDosageLayout;

  @NonNull
  public final FrameLayout doneButtonLayout;

  @NonNull
  public final ConstraintLayout dosageEditTextLayout;

  /**
   * Parameters follow the alphabetical order of the fields; a subclass must pass them in exactly
   * this sequence.
   */
  protected CustomDosageBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton customDosageDoneButton,
      ItemAddMrCustomDosageBinding customDosageLayout, FrameLayout doneButtonLayout,
      ConstraintLayout dosageEditTextLayout) {
    // Base setup must come first; the four fields are final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.customDosageDoneButton = customDosageDoneButton;
    this.customDosageLayout = customDosageLayout;
    this.doneButtonLayout = doneButtonLayout;
    this.dosageEditTextLayout = dosageEditTextLayout;
  }

  @NonNull
  public static CustomDosageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDosageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; a non-null root also supplies layout
    // parameters.
    return ViewDataBinding.<CustomDosageBottomsheetBinding>inflateInternal(inflater, R.layout.custom_dosage_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDosageBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDosageBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<CustomDosageBottomsheetBinding>inflateInternal(inflater, R.layout.custom_dosage_bottomsheet, null, false, component);
  }

  public static CustomDosageBottomsheetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDosageBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this type's layout id, which is why the cast holds.
    return (CustomDosageBottomsheetBinding)bind(component, view, R.layout.custom_dosage_bottomsheet);
  }
}
