/*
 * Declares the typed view fields of the content_coupon layout as a data-binding class, with static
 * inflate and bind entry points that all go through the data-binding library for
 * R.layout.content_coupon. The fields are filled by the ContentCouponBindingImpl constructor,
 * which passes views the library found plus nested bindings for the two included coupon layouts.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take a component.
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

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public abstract class ContentCouponBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Nested binding for the included CVS coupon layout. ContentCouponBindingImpl passes null here
   * when that view is not in the tree, despite the annotation.
   */
  @NonNull
  public final ContentCouponCvsBinding layoutContentCouponCvs;

  /**
   * Nested binding for the included beltenex coupon layout, which also receives null from
   * ContentCouponBindingImpl when its view is absent.
   */
  @NonNull
  public final ContentCouponBeltenexBinding layoutContentCouponBeltenex;

  @NonNull
  public final CustomFontTextView rxLegalDisclaimer;

  @NonNull
  public final ConstraintLayout saveToMyPhotos;

  @NonNull
  public final ConstraintLayout saveToProfile;

  @NonNull
  public final ConstraintLayout sendViaEmail;

  @NonNull
  public final ConstraintLayout sendViaText;

  @NonNull
  public final CustomFontTextView textJustShowThisCoupon;

  /**
   * _localFieldCount is the number of observable local fields the binding tracks.
   * ContentCouponBindingImpl passes 0.
   */
  protected ContentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, ContentCouponCvsBinding layoutContentCouponCvs,
      ContentCouponBeltenexBinding layoutContentCouponBeltenex, CustomFontTextView rxLegalDisclaimer,
      ConstraintLayout saveToMyPhotos, ConstraintLayout saveToProfile,
      ConstraintLayout sendViaEmail, ConstraintLayout sendViaText,
      CustomFontTextView textJustShowThisCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.layoutContentCouponCvs = layoutContentCouponCvs;
    this.layoutContentCouponBeltenex = layoutContentCouponBeltenex;
    this.rxLegalDisclaimer = rxLegalDisclaimer;
    this.saveToMyPhotos = saveToMyPhotos;
    this.saveToProfile = saveToProfile;
    this.sendViaEmail = sendViaEmail;
    this.sendViaText = sendViaText;
    this.textJustShowThisCoupon = textJustShowThisCoupon;
  }

  @NonNull
  public static ContentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. The binding object itself comes from the
    // library for this layout id.
    return ViewDataBinding.<ContentCouponBinding>inflateInternal(inflater, R.layout.content_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attaching.
    return ViewDataBinding.<ContentCouponBinding>inflateInternal(inflater, R.layout.content_coupon, null, false, component);
  }

  public static ContentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this view, so the view must come from
    // R.layout.content_coupon for the cast to hold.
    return (ContentCouponBinding)bind(component, view, R.layout.content_coupon);
  }
}
