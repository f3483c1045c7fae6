/*
 * Declares the binding for the custom dosage row. It exposes the text input layout, the dosage
 * edit text, the unit picker, and a bindable hideViews flag. setHideViews is abstract, and
 * getHideViews returns the stored primitive, which is false until a value is set. The inflate
 * overloads route through ViewDataBinding.inflateInternal with R.layout.item_add_mr_custom_dosage.
 * The bind overloads cast the binding found for that layout. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.beltenex.wbmdrxreminders.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for item_add_mr_custom_dosage: the typed dosage and its unit.
 */
public abstract class ItemAddMrCustomDosageBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout customDosageTextLayout;

  /**
   * The field where the custom dosage is typed. It sits inside customDosageTextLayout.
   */
  @NonNull
  public final TextInputEditText dosageCustomEditText;

  /**
   * The picker used to choose the dosage unit.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dosageSpinnerUnitPicker;

  /**
   * A primitive boolean, so it can never hold null despite the annotations on its accessors. It
   * defaults to false.
   */
  @Bindable
  protected boolean mHideViews;

  protected ItemAddMrCustomDosageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout customDosageTextLayout, TextInputEditText dosageCustomEditText, MaterialAutoCompleteTextView dosageSpinnerUnitPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customDosageTextLayout = customDosageTextLayout;
    this.dosageCustomEditText = dosageCustomEditText;
    this.dosageSpinnerUnitPicker = dosageSpinnerUnitPicker;
  }

  public abstract void setHideViews(@Nullable boolean hideViews);

  @Nullable
  public boolean getHideViews() {
    return mHideViews;
  }

  @NonNull
  public static ItemAddMrCustomDosageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMrCustomDosageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddMrCustomDosageBinding>inflateInternal(inflater, R.layout.item_add_mr_custom_dosage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMrCustomDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMrCustomDosageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the root.
    return ViewDataBinding.<ItemAddMrCustomDosageBinding>inflateInternal(inflater, R.layout.item_add_mr_custom_dosage, null, false, component);
  }

  public static ItemAddMrCustomDosageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddMrCustomDosageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_add_mr_custom_dosage.
    return (ItemAddMrCustomDosageBinding)bind(component, view, R.layout.item_add_mr_custom_dosage);
  }
}
