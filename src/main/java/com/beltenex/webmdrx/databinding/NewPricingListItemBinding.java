/*
 * Declares typed access to the views of new_pricing_list_item for the data binding library: a
 * pricing row with pharmacy name, logo image and web logo, distance, discount and estimated price
 * texts, and two coupon buttons. The class is abstract. Its inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds the concrete binding whose constructor fills these
 * fields. Overloads without a component fall back to DataBindingUtil.getDefaultComponent, so both
 * call styles behave alike when no component is supplied.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public abstract class NewPricingListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView estPricePlaceholder;

  @NonNull
  public final ConstraintLayout liPricingLayoutRoot;

  @NonNull
  public final CustomFontTextView liPricingTextViewDiscountPrice;

  @NonNull
  public final CustomFontTextView liPricingTextViewEstPrice;

  @NonNull
  public final CustomFontTextView liPricingTextViewPharmacyDistance;

  @NonNull
  public final AppCompatImageView liPricingTextViewPharmacyLogo;

  @NonNull
  public final TextView liPricingTextViewPharmacyName;

  @NonNull
  public final WebView liPricingWebPharmacyLogo;

  @NonNull
  public final MaterialButton textFreeCoupon;

  @NonNull
  public final MaterialButton viewCoupon;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * NewPricingListItemBindingImpl passes 0. The view arguments arrive already cast from the
   * bindings array.
   */
  protected NewPricingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView estPricePlaceholder, ConstraintLayout liPricingLayoutRoot,
      CustomFontTextView liPricingTextViewDiscountPrice,
      CustomFontTextView liPricingTextViewEstPrice,
      CustomFontTextView liPricingTextViewPharmacyDistance,
      AppCompatImageView liPricingTextViewPharmacyLogo, TextView liPricingTextViewPharmacyName,
      WebView liPricingWebPharmacyLogo, MaterialButton textFreeCoupon, MaterialButton viewCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.estPricePlaceholder = estPricePlaceholder;
    this.liPricingLayoutRoot = liPricingLayoutRoot;
    this.liPricingTextViewDiscountPrice = liPricingTextViewDiscountPrice;
    this.liPricingTextViewEstPrice = liPricingTextViewEstPrice;
    this.liPricingTextViewPharmacyDistance = liPricingTextViewPharmacyDistance;
    this.liPricingTextViewPharmacyLogo = liPricingTextViewPharmacyLogo;
    this.liPricingTextViewPharmacyName = liPricingTextViewPharmacyName;
    this.liPricingWebPharmacyLogo = liPricingWebPharmacyLogo;
    this.textFreeCoupon = textFreeCoupon;
    this.viewCoupon = viewCoupon;
  }

  @NonNull
  public static NewPricingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the component overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_pricing_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NewPricingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates new_pricing_list_item under root, attaching only if attachToRoot is
    // true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<NewPricingListItemBinding>inflateInternal(inflater, R.layout.new_pricing_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewPricingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.new_pricing_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NewPricingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated row gets no parent layout params.
    return ViewDataBinding.<NewPricingListItemBinding>inflateInternal(inflater, R.layout.new_pricing_list_item, null, false, component);
  }

  /**
   * This uses the default component, so it binds the same way as the two-argument form with
   * DataBindingUtil.getDefaultComponent.
   */
  public static NewPricingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NewPricingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id, so the cast holds only for a view inflated from
    // new_pricing_list_item.
    return (NewPricingListItemBinding)bind(component, view, R.layout.new_pricing_list_item);
  }
}
