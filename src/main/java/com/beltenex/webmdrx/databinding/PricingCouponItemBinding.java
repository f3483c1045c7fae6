/*
 * Binds pricing_coupon_item: a LinearLayout root with an inner coupon layout, a divider view and
 * three text views for title, message and saving value. Both inflate overloads funnel into bind,
 * which looks up the five children by id in order. It builds the binding only when all of them
 * exist, and otherwise throws a NullPointerException that names the first missing id.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class PricingCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponSavingValue;

  /**
   * This is typed as a plain View, so any widget under li_coupon_divider satisfies the lookup.
   */
  @NonNull
  public final View liCouponDivider;

  @NonNull
  public final TextView liCouponMessage;

  @NonNull
  public final TextView liCouponTitle;

  /**
   * This is private; bind constructs it only after all five lookups returned non-null views.
   */
  private PricingCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponSavingValue,
      @NonNull View liCouponDivider, @NonNull TextView liCouponMessage,
      @NonNull TextView liCouponTitle) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponSavingValue = couponSavingValue;
    this.liCouponDivider = liCouponDivider;
    this.liCouponMessage = liCouponMessage;
    this.liCouponTitle = liCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricingCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is created with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and the explicit addView below handles attaching so that
    // the item root still reaches bind.
    View root = inflater.inflate(R.layout.pricing_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricingCouponItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      // The lookup order is coupon_layout, coupon_saving_value, li_coupon_divider,
      // li_coupon_message, li_coupon_title, and the first null one decides the error.
      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_saving_value;
      TextView couponSavingValue = ViewBindings.findChildViewById(rootView, id);
      if (couponSavingValue == null) {
        break missingId;
      }

      id = R.id.li_coupon_divider;
      View liCouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (liCouponDivider == null) {
        break missingId;
      }

      id = R.id.li_coupon_message;
      TextView liCouponMessage = ViewBindings.findChildViewById(rootView, id);
      if (liCouponMessage == null) {
        break missingId;
      }

      id = R.id.li_coupon_title;
      TextView liCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (liCouponTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when all children exist.
      return new PricingCouponItemBinding((LinearLayout) rootView, couponLayout, couponSavingValue,
          liCouponDivider, liCouponMessage, liCouponTitle);
    }
    // The id holds the value of the failed lookup, and getResourceName makes it readable for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
