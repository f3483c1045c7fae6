/*
 * Declares the binding for the row that adds another time. The layout exposes no child views and
 * no variables, so the class holds only what ViewDataBinding provides. The inflate overloads
 * inflate R.layout.item_add_mr_another_time through ViewDataBinding.inflateInternal. The bind
 * overloads fetch the binding for an existing view with the same layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_add_mr_another_time, the row that adds a time.
 */
public abstract class ItemAddMrAnotherTimeBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout names no child views with ids.
   */
  protected ItemAddMrAnotherTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddMrAnotherTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, passing through the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMrAnotherTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddMrAnotherTimeBinding>inflateInternal(inflater, R.layout.item_add_mr_another_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMrAnotherTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMrAnotherTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller places the returned root itself.
    return ViewDataBinding.<ItemAddMrAnotherTimeBinding>inflateInternal(inflater, R.layout.item_add_mr_another_time, null, false, component);
  }

  public static ItemAddMrAnotherTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddMrAnotherTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_add_mr_another_time.
    return (ItemAddMrAnotherTimeBinding)bind(component, view, R.layout.item_add_mr_another_time);
  }
}
