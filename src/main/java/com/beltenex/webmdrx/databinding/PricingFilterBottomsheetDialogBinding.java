/*
 * Declares data binding access to pricing_filter_bottomsheet_dialog, exposing its ConstraintLayout
 * container and the RecyclerView that lists filters. The class is abstract and holds only these
 * two final fields. The inflate and bind overloads forward the layout id to ViewDataBinding, which
 * produces the concrete instance. Overloads without a component use the default one from
 * DataBindingUtil.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.webmdrx.R;

public abstract class PricingFilterBottomsheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView filtersList;

  /**
   * The subclass passes its observable field count and the two views it resolved from the layout.
   */
  protected PricingFilterBottomsheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheetLayout, RecyclerView filtersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.filtersList = filtersList;
  }

  @NonNull
  public static PricingFilterBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pricing_filter_bottomsheet_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PricingFilterBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding typed
    // by the explicit type argument.
    return ViewDataBinding.<PricingFilterBottomsheetDialogBinding>inflateInternal(inflater, R.layout.pricing_filter_bottomsheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PricingFilterBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the sheet content with no parent, for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pricing_filter_bottomsheet_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PricingFilterBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated view.
    return ViewDataBinding.<PricingFilterBottomsheetDialogBinding>inflateInternal(inflater, R.layout.pricing_filter_bottomsheet_dialog, null, false, component);
  }

  /**
   * This binds an already inflated view using the default component.
   */
  public static PricingFilterBottomsheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PricingFilterBottomsheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from pricing_filter_bottomsheet_dialog, since the layout id
    // selects the binding class.
    return (PricingFilterBottomsheetDialogBinding)bind(component, view, R.layout.pricing_filter_bottomsheet_dialog);
  }
}
