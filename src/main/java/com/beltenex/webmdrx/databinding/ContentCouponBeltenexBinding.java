/*
 * Gives coupon screens typed access to the views of the content_coupon_beltenex layout. The static
 * inflate methods create the tree and pass it to bind, which looks up each child by id in field
 * order and builds one binding with final fields. A binding is returned only when every field has
 * been filled, and any missing id stops the lookups and throws. ContentCouponBindingImpl builds
 * one of these for its included layout_content_coupon_beltenex view when that view is present.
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

/**
 * Typed views of R.layout.content_coupon_beltenex. All sixteen views are required. Unlike the CVS
 * coupon binding, no field aliases the root, so the root's own id is never looked up.
 */
public final class ContentCouponBeltenexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four coupon number text views (auth, bin, grp and pcn) are the first ids bind checks, in
   * that order.
   */
  @NonNull
  public final TextView couponAuthNumberBeltenex;

  @NonNull
  public final TextView couponBinNumberBeltenex;

  @NonNull
  public final TextView couponGrpNumberBeltenex;

  @NonNull
  public final TextView couponPcnNumberBeltenex;

  /**
   * The two label text views are checked right after the four number views.
   */
  @NonNull
  public final TextView labelMemberId;

  @NonNull
  public final TextView labelRxGroup;

  /**
   * The six layout_* containers are checked in field order after the labels, so a missing one is
   * reported only if every earlier id was found.
   */
  @NonNull
  public final LinearLayout layoutMemberId;

  @NonNull
  public final LinearLayout layoutMemberRxGrp;

  @NonNull
  public final LinearLayout layoutPcnBin;

  @NonNull
  public final LinearLayout layoutRxBin;

  @NonNull
  public final LinearLayout layoutRxGroup;

  @NonNull
  public final LinearLayout layoutRxPcn;

  /**
   * The four drug and pharmacy text views are looked up last, so their absence surfaces only after
   * all twelve earlier views were found.
   */
  @NonNull
  public final TextView showCouponDrugDetailBeltenex;

  @NonNull
  public final TextView showCouponDrugNameBeltenex;

  @NonNull
  public final TextView textCouponDrugPriceBeltenex;

  @NonNull
  public final TextView textCouponPharmacyNameBeltenex;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ContentCouponBeltenexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponAuthNumberBeltenex, @NonNull TextView couponBinNumberBeltenex,
      @NonNull TextView couponGrpNumberBeltenex, @NonNull TextView couponPcnNumberBeltenex,
      @NonNull TextView labelMemberId, @NonNull TextView labelRxGroup,
      @NonNull LinearLayout layoutMemberId, @NonNull LinearLayout layoutMemberRxGrp,
      @NonNull LinearLayout layoutPcnBin, @NonNull LinearLayout layoutRxBin,
      @NonNull LinearLayout layoutRxGroup, @NonNull LinearLayout layoutRxPcn,
      @NonNull TextView showCouponDrugDetailBeltenex, @NonNull TextView showCouponDrugNameBeltenex,
      @NonNull TextView textCouponDrugPriceBeltenex, @NonNull TextView textCouponPharmacyNameBeltenex) {
    this.rootView = rootView;
    this.couponAuthNumberBeltenex = couponAuthNumberBeltenex;
    this.couponBinNumberBeltenex = couponBinNumberBeltenex;
    this.couponGrpNumberBeltenex = couponGrpNumberBeltenex;
    this.couponPcnNumberBeltenex = couponPcnNumberBeltenex;
    this.labelMemberId = labelMemberId;
    this.labelRxGroup = labelRxGroup;
    this.layoutMemberId = layoutMemberId;
    this.layoutMemberRxGrp = layoutMemberRxGrp;
    this.layoutPcnBin = layoutPcnBin;
    this.layoutRxBin = layoutRxBin;
    this.layoutRxGroup = layoutRxGroup;
    this.layoutRxPcn = layoutRxPcn;
    this.showCouponDrugDetailBeltenex = showCouponDrugDetailBeltenex;
    this.showCouponDrugNameBeltenex = showCouponDrugNameBeltenex;
    this.textCouponDrugPriceBeltenex = textCouponDrugPriceBeltenex;
    this.textCouponPharmacyNameBeltenex = textCouponPharmacyNameBeltenex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, which is either the view inflate created or the one
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ContentCouponBeltenexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCouponBeltenexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_coupon_beltenex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree, so a layout that lacks a required id fails here as well.
    return bind(root);
  }

  /**
   * Example: if only label_rx_group is absent, the first five lookups succeed, and the sixth
   * breaks out with id set to R.id.label_rx_group, so the exception names that id.
   */
  @NonNull
  public static ContentCouponBeltenexBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each break skips the constructor call and lands on the throw below, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.coupon_auth_number_beltenex;
      TextView couponAuthNumberBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (couponAuthNumberBeltenex == null) {
        break missingId;
      }

      id = R.id.coupon_bin_number_beltenex;
      TextView couponBinNumberBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (couponBinNumberBeltenex == null) {
        break missingId;
      }

      id = R.id.coupon_grp_number_beltenex;
      TextView couponGrpNumberBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (couponGrpNumberBeltenex == null) {
        break missingId;
      }

      id = R.id.coupon_pcn_number_beltenex;
      TextView couponPcnNumberBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (couponPcnNumberBeltenex == null) {
        break missingId;
      }

      id = R.id.label_member_id;
      TextView labelMemberId = ViewBindings.findChildViewById(rootView, id);
      if (labelMemberId == null) {
        break missingId;
      }

      id = R.id.label_rx_group;
      TextView labelRxGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelRxGroup == null) {
        break missingId;
      }

      id = R.id.layout_member_id;
      LinearLayout layoutMemberId = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberId == null) {
        break missingId;
      }

      id = R.id.layout_member_rx_grp;
      LinearLayout layoutMemberRxGrp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberRxGrp == null) {
        break missingId;
      }

      id = R.id.layout_pcn_bin;
      LinearLayout layoutPcnBin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPcnBin == null) {
        break missingId;
      }

      id = R.id.layout_rx_bin;
      LinearLayout layoutRxBin = ViewBindings.findChildViewById(rootView, id);
      if (layoutRxBin == null) {
        break missingId;
      }

      id = R.id.layout_rx_group;
      LinearLayout layoutRxGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutRxGroup == null) {
        break missingId;
      }

      id = R.id.layout_rx_pcn;
      LinearLayout layoutRxPcn = ViewBindings.findChildViewById(rootView, id);
      if (layoutRxPcn == null) {
        break missingId;
      }

      id = R.id.show_coupon_drug_detail_beltenex;
      TextView showCouponDrugDetailBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (showCouponDrugDetailBeltenex == null) {
        break missingId;
      }

      id = R.id.show_coupon_drug_name_beltenex;
      TextView showCouponDrugNameBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (showCouponDrugNameBeltenex == null) {
        break missingId;
      }

      id = R.id.text_coupon_drug_price_beltenex;
      TextView textCouponDrugPriceBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (textCouponDrugPriceBeltenex == null) {
        break missingId;
      }

      id = R.id.text_coupon_pharmacy_name_beltenex;
      TextView textCouponPharmacyNameBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (textCouponPharmacyNameBeltenex == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ContentCouponBeltenexBinding((LinearLayout) rootView, couponAuthNumberBeltenex,
          couponBinNumberBeltenex, couponGrpNumberBeltenex, couponPcnNumberBeltenex, labelMemberId,
          labelRxGroup, layoutMemberId, layoutMemberRxGrp, layoutPcnBin, layoutRxBin, layoutRxGroup,
          layoutRxPcn, showCouponDrugDetailBeltenex, showCouponDrugNameBeltenex, textCouponDrugPriceBeltenex,
          textCouponPharmacyNameBeltenex);
    }
    // getResourceName maps the integer id back to its package:type/name string. The failure is an
    // unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
