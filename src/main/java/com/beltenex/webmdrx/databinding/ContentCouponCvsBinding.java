/*
 * Gives typed access to the views of the content_coupon_cvs layout. The static inflate methods
 * create the tree and pass it to bind, which looks up ten children by id in field order and uses
 * the root itself as the eleventh view. It returns a binding only when all of them were found, and
 * otherwise throws with the missing id's name. ContentCouponBindingImpl calls bind on its included
 * layout_content_coupon_cvs view when that view is present.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class ContentCouponCvsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponAuthNumber;

  @NonNull
  public final TextView couponBinNumber;

  @NonNull
  public final FrameLayout couponFrameLayout;

  @NonNull
  public final TextView couponGrpNumber;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView couponPcnNumber;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is never missing as long as
   * the root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCouponDetail;

  @NonNull
  public final LinearLayout layoutCvsCouponDetails;

  /**
   * The three CustomFontTextView fields use the custom font view class instead of a plain
   * TextView, so the layout's views must be of that class for the generic lookups to return them.
   */
  @NonNull
  public final CustomFontTextView showCouponDrugDetail;

  @NonNull
  public final CustomFontTextView showCouponDrugName;

  @NonNull
  public final CustomFontTextView singleCareText;

  /**
   * Private, so instances come only from bind, after every argument has been checked or taken from
   * the root.
   */
  private ContentCouponCvsBinding(@NonNull LinearLayout rootView, @NonNull TextView couponAuthNumber,
      @NonNull TextView couponBinNumber, @NonNull FrameLayout couponFrameLayout,
      @NonNull TextView couponGrpNumber, @NonNull ImageView couponImage,
      @NonNull TextView couponPcnNumber, @NonNull LinearLayout layoutCouponDetail,
      @NonNull LinearLayout layoutCvsCouponDetails, @NonNull CustomFontTextView showCouponDrugDetail,
      @NonNull CustomFontTextView showCouponDrugName, @NonNull CustomFontTextView singleCareText) {
    this.rootView = rootView;
    this.couponAuthNumber = couponAuthNumber;
    this.couponBinNumber = couponBinNumber;
    this.couponFrameLayout = couponFrameLayout;
    this.couponGrpNumber = couponGrpNumber;
    this.couponImage = couponImage;
    this.couponPcnNumber = couponPcnNumber;
    this.layoutCouponDetail = layoutCouponDetail;
    this.layoutCvsCouponDetails = layoutCvsCouponDetails;
    this.showCouponDrugDetail = showCouponDrugDetail;
    this.showCouponDrugName = showCouponDrugName;
    this.singleCareText = singleCareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCouponCvsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponCvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_coupon_cvs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only coupon_image is missing, the auth, bin, frame and grp lookups succeed, the
   * fifth breaks out with id set to R.id.coupon_image, and the exception names that id.
   */
  @NonNull
  public static ContentCouponCvsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each break skips the constructor call and lands on the throw below, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.coupon_auth_number;
      TextView couponAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponAuthNumber == null) {
        break missingId;
      }

      id = R.id.coupon_bin_number;
      TextView couponBinNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponBinNumber == null) {
        break missingId;
      }

      id = R.id.coupon_frame_layout;
      FrameLayout couponFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponFrameLayout == null) {
        break missingId;
      }

      id = R.id.coupon_grp_number;
      TextView couponGrpNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponGrpNumber == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_pcn_number;
      TextView couponPcnNumber = ViewBindings.findChildViewById(rootView, id);
      if (couponPcnNumber == null) {
        break missingId;
      }

      // Placed after the six lookups above, so a missing id among them is reported before a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout layoutCouponDetail = (LinearLayout) rootView;

      id = R.id.layout_cvs_coupon_details;
      LinearLayout layoutCvsCouponDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvsCouponDetails == null) {
        break missingId;
      }

      id = R.id.show_coupon_drug_detail;
      CustomFontTextView showCouponDrugDetail = ViewBindings.findChildViewById(rootView, id);
      if (showCouponDrugDetail == null) {
        break missingId;
      }

      id = R.id.show_coupon_drug_name;
      CustomFontTextView showCouponDrugName = ViewBindings.findChildViewById(rootView, id);
      if (showCouponDrugName == null) {
        break missingId;
      }

      id = R.id.single_care_text;
      CustomFontTextView singleCareText = ViewBindings.findChildViewById(rootView, id);
      if (singleCareText == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it is the same object as
      // layoutCouponDetail.
      return new ContentCouponCvsBinding((LinearLayout) rootView, couponAuthNumber, couponBinNumber,
          couponFrameLayout, couponGrpNumber, couponImage, couponPcnNumber, layoutCouponDetail,
          layoutCvsCouponDetails, showCouponDrugDetail, showCouponDrugName, singleCareText);
    }
    // getResourceName maps the integer id back to its package:type/name string for the unchecked
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
