/*
 * Declares the data-binding holder for the item_dialog_refinement layout, exposing its CheckBox
 * and TextView. Every static factory hands off to ViewDataBinding: the inflate overloads go
 * through inflateInternal and bind goes through the base bind, both keyed by
 * R.layout.item_dialog_refinement, and the library picks the instance for that layout. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(); the deprecated ones
 * take the component explicitly.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;

public abstract class ItemDialogRefinementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRefinement;

  @NonNull
  public final TextView tvRefinement;

  /**
   * Subclasses pass the binding component, root view and local field count straight to
   * ViewDataBinding, along with the layout's two child views.
   */
  protected ItemDialogRefinementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRefinement, TextView tvRefinement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRefinement = cbRefinement;
    this.tvRefinement = tvRefinement;
  }

  @NonNull
  public static ItemDialogRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogRefinementBinding>inflateInternal(inflater, R.layout.item_dialog_refinement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned binding's root stays detached for the caller
    // to add.
    return ViewDataBinding.<ItemDialogRefinementBinding>inflateInternal(inflater, R.layout.item_dialog_refinement, null, false, component);
  }

  @NonNull
  public static ItemDialogRefinementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogRefinementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ItemDialogRefinementBinding)bind(component, view, R.layout.item_dialog_refinement);
  }
}
