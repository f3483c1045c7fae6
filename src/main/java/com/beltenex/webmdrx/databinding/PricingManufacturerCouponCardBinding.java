/*
 * Declares the data-binding type for the manufacturer coupon card layout and exposes its two
 * buttons, text views and three guidelines as final fields. Each static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The
 * library then creates the concrete subclass, whose constructor supplies every view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.beltenex.webmdrx.R;

public abstract class PricingManufacturerCouponCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatTextView couponDescDrug;

  @NonNull
  public final AppCompatTextView couponDescription;

  @NonNull
  public final AppCompatTextView couponHeaderText;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView labelCouponInsurance;

  @NonNull
  public final AppCompatTextView labelLowestPrice;

  @NonNull
  public final AppCompatTextView labelRetailPrice;

  @NonNull
  public final AppCompatTextView titleBestOffer;

  @NonNull
  public final AppCompatTextView valueLowestPrice;

  @NonNull
  public final AppCompatTextView valueRetailPrice;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments are stored as given, in the same order as the parameters, so a subclass must pass
   * them in exactly this order.
   */
  protected PricingManufacturerCouponCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNo, MaterialButton btnYes,
      AppCompatTextView couponDescDrug, AppCompatTextView couponDescription,
      AppCompatTextView couponHeaderText, Guideline guidelineCenter, Guideline guidelineEnd,
      Guideline guidelineStart, AppCompatTextView labelCouponInsurance,
      AppCompatTextView labelLowestPrice, AppCompatTextView labelRetailPrice,
      AppCompatTextView titleBestOffer, AppCompatTextView valueLowestPrice,
      AppCompatTextView valueRetailPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.couponDescDrug = couponDescDrug;
    this.couponDescription = couponDescription;
    this.couponHeaderText = couponHeaderText;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelCouponInsurance = labelCouponInsurance;
    this.labelLowestPrice = labelLowestPrice;
    this.labelRetailPrice = labelRetailPrice;
    this.titleBestOffer = titleBestOffer;
    this.valueLowestPrice = valueLowestPrice;
    this.valueRetailPrice = valueRetailPrice;
  }

  @NonNull
  public static PricingManufacturerCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PricingManufacturerCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding the library built for it.
    return ViewDataBinding.<PricingManufacturerCouponCardBinding>inflateInternal(inflater, R.layout.pricing_manufacturer_coupon_card, root, attachToRoot, component);
  }

  @NonNull
  public static PricingManufacturerCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this goes through the two-argument form, which inflates with a null root and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PricingManufacturerCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is returned unattached, with no parent layout params.
    return ViewDataBinding.<PricingManufacturerCouponCardBinding>inflateInternal(inflater, R.layout.pricing_manufacturer_coupon_card, null, false, component);
  }

  public static PricingManufacturerCouponCardBinding bind(@NonNull View view) {
    // bind is for a view that already exists. It uses the default component and must receive a
    // view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PricingManufacturerCouponCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id. The cast relies on this
    // layout mapping to this type.
    return (PricingManufacturerCouponCardBinding)bind(component, view, R.layout.pricing_manufacturer_coupon_card);
  }
}
