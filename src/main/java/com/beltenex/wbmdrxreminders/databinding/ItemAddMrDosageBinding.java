/*
 * Declares the binding for the dosage row and exposes the one TextView that shows the dosage
 * value. It has no bindable variables. The inflate overloads inflate R.layout.item_add_mr_dosage
 * through ViewDataBinding.inflateInternal. The bind overloads fetch the binding registered for an
 * existing view of that layout. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.beltenex.wbmdrxreminders.R;

/**
 * Binding for item_add_mr_dosage, the row that opens the dosage list.
 */
public abstract class ItemAddMrDosageBinding extends ViewDataBinding {
  /**
   * The row's only exposed child. The binding holds just the view, and its text is set from
   * outside this class.
   */
  @NonNull
  public final TextView dosageValue;

  protected ItemAddMrDosageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dosageValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dosageValue = dosageValue;
  }

  @NonNull
  public static ItemAddMrDosageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMrDosageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddMrDosageBinding>inflateInternal(inflater, R.layout.item_add_mr_dosage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMrDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMrDosageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemAddMrDosageBinding>inflateInternal(inflater, R.layout.item_add_mr_dosage, null, false, component);
  }

  public static ItemAddMrDosageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddMrDosageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_add_mr_dosage.
    return (ItemAddMrDosageBinding)bind(component, view, R.layout.item_add_mr_dosage);
  }
}
