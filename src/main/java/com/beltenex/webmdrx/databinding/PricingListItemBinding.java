/*
 * Holds typed references to the views of the pricing list item layout, whose root is a CardView.
 * Both inflate overloads build the view tree without attaching it, optionally add it to a parent,
 * and pass it to bind. bind looks up each required child by resource id in a fixed order. It
 * either builds the binding or throws an exception naming the first id it did not find. All fields
 * are final and set only in the private constructor, so instances come only from bind.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontButton;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class PricingListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout infoWrapper;

  @NonNull
  public final LinearLayout liPricingLayoutPrice;

  @NonNull
  public final LinearLayout liPricingLayoutRoot;

  @NonNull
  public final CustomFontTextView liPricingTextViewDiscountPrice;

  @NonNull
  public final CustomFontTextView liPricingTextViewPharmacyDistance;

  @NonNull
  public final CustomFontTextView liPricingTextViewPharmacyLocationDetails;

  @NonNull
  public final ImageView liPricingTextViewPharmacyLogo;

  @NonNull
  public final CustomFontTextView liPricingTextViewPharmacyName;

  @NonNull
  public final LinearLayout pharmacyInfoLayout;

  @NonNull
  public final CustomFontButton showCoupon;

  private PricingListItemBinding(@NonNull CardView rootView, @NonNull LinearLayout infoWrapper,
      @NonNull LinearLayout liPricingLayoutPrice, @NonNull LinearLayout liPricingLayoutRoot,
      @NonNull CustomFontTextView liPricingTextViewDiscountPrice,
      @NonNull CustomFontTextView liPricingTextViewPharmacyDistance,
      @NonNull CustomFontTextView liPricingTextViewPharmacyLocationDetails,
      @NonNull ImageView liPricingTextViewPharmacyLogo,
      @NonNull CustomFontTextView liPricingTextViewPharmacyName,
      @NonNull LinearLayout pharmacyInfoLayout, @NonNull CustomFontButton showCoupon) {
    this.rootView = rootView;
    this.infoWrapper = infoWrapper;
    this.liPricingLayoutPrice = liPricingLayoutPrice;
    this.liPricingLayoutRoot = liPricingLayoutRoot;
    this.liPricingTextViewDiscountPrice = liPricingTextViewDiscountPrice;
    this.liPricingTextViewPharmacyDistance = liPricingTextViewPharmacyDistance;
    this.liPricingTextViewPharmacyLocationDetails = liPricingTextViewPharmacyLocationDetails;
    this.liPricingTextViewPharmacyLogo = liPricingTextViewPharmacyLogo;
    this.liPricingTextViewPharmacyName = liPricingTextViewPharmacyName;
    this.pharmacyInfoLayout = pharmacyInfoLayout;
    this.showCoupon = showCoupon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the item is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static PricingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // With attach set to true, LayoutInflater would return the parent instead of the item root,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.pricing_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricingListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // The lookups run in the order written. If several views are missing, only the first in this
    // order is reported. For example, if both info_wrapper and show_coupon are absent, the error
    // names info_wrapper.
    missingId: {
      id = R.id.info_wrapper;
      // findChildViewById searches rootView's descendants. Its generic result is cast to the
      // declared type on assignment, so a view of another class with this id throws
      // ClassCastException instead of reaching the missing-id error.
      LinearLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.li_pricing_layout_price;
      LinearLayout liPricingLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (liPricingLayoutPrice == null) {
        break missingId;
      }

      id = R.id.li_pricing_layout_root;
      LinearLayout liPricingLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (liPricingLayoutRoot == null) {
        break missingId;
      }

      id = R.id.li_pricing_text_view_discount_price;
      CustomFontTextView liPricingTextViewDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (liPricingTextViewDiscountPrice == null) {
        break missingId;
      }

      id = R.id.li_pricing_text_view_pharmacy_distance;
      CustomFontTextView liPricingTextViewPharmacyDistance = ViewBindings.findChildViewById(rootView, id);
      if (liPricingTextViewPharmacyDistance == null) {
        break missingId;
      }

      id = R.id.li_pricing_text_view_pharmacy_location_details;
      CustomFontTextView liPricingTextViewPharmacyLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (liPricingTextViewPharmacyLocationDetails == null) {
        break missingId;
      }

      id = R.id.li_pricing_text_view_pharmacy_logo;
      ImageView liPricingTextViewPharmacyLogo = ViewBindings.findChildViewById(rootView, id);
      if (liPricingTextViewPharmacyLogo == null) {
        break missingId;
      }

      id = R.id.li_pricing_text_view_pharmacy_name;
      CustomFontTextView liPricingTextViewPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (liPricingTextViewPharmacyName == null) {
        break missingId;
      }

      id = R.id.pharmacy_info_layout;
      LinearLayout pharmacyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyInfoLayout == null) {
        break missingId;
      }

      id = R.id.show_coupon;
      CustomFontButton showCoupon = ViewBindings.findChildViewById(rootView, id);
      if (showCoupon == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found. A root of another type fails
      // here with ClassCastException, not with the missing-view message.
      return new PricingListItemBinding((CardView) rootView, infoWrapper, liPricingLayoutPrice,
          liPricingLayoutRoot, liPricingTextViewDiscountPrice, liPricingTextViewPharmacyDistance,
          liPricingTextViewPharmacyLocationDetails, liPricingTextViewPharmacyLogo,
          liPricingTextViewPharmacyName, pharmacyInfoLayout, showCoupon);
    }
    // id still holds the resource id of the view that was not found. getResourceName turns it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
