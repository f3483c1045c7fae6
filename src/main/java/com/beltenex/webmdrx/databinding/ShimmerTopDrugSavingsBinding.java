/*
 * Wraps one inflated shimmer_top_drug_savings layout, whose FrameLayout root holds five
 * ShimmerFrameLayout children for the discount, dosage, name, offer price and original price. The
 * inflate methods create the layout and give its root to bind. bind fetches each child by ID in
 * that order and constructs the binding only when all five exist. Otherwise it throws an exception
 * naming the first ID it could not find.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltenex.webmdrx.R;

/**
 * Generated AndroidX view binding class for shimmer top drug savings
 * FrameLayout.
 */
public final class ShimmerTopDrugSavingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five child fields are typed ShimmerFrameLayout, including those named txt, so the layout
   * must place a ShimmerFrameLayout under each of these IDs.
   */
  @NonNull
  public final ShimmerFrameLayout discountContainer;

  @NonNull
  public final ShimmerFrameLayout txtDrugDosage;

  @NonNull
  public final ShimmerFrameLayout txtDrugName;

  @NonNull
  public final ShimmerFrameLayout txtOfferPrice;

  @NonNull
  public final ShimmerFrameLayout txtOriginalPrice;

  /**
   * Only bind calls this, after checking each child reference, so no field is ever null.
   */
  private ShimmerTopDrugSavingsBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout discountContainer, @NonNull ShimmerFrameLayout txtDrugDosage,
      @NonNull ShimmerFrameLayout txtDrugName, @NonNull ShimmerFrameLayout txtOfferPrice,
      @NonNull ShimmerFrameLayout txtOriginalPrice) {
    this.rootView = rootView;
    this.discountContainer = discountContainer;
    this.txtDrugDosage = txtDrugDosage;
    this.txtDrugName = txtDrugName;
    this.txtOfferPrice = txtOfferPrice;
    this.txtOriginalPrice = txtOriginalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTopDrugSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTopDrugSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own FrameLayout and parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.shimmer_top_drug_savings, parent, false);
    // Attaching by hand needs a non-null parent; a null one reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTopDrugSavingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call while id records which
    // child was missing.
    missingId: {
      id = R.id.discount_container;
      ShimmerFrameLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.txt_drug_dosage;
      // A child under this ID of another view class causes ClassCastException at this assignment,
      // because the lookup's generic result is cast to ShimmerFrameLayout.
      ShimmerFrameLayout txtDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (txtDrugDosage == null) {
        break missingId;
      }

      id = R.id.txt_drug_name;
      ShimmerFrameLayout txtDrugName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrugName == null) {
        break missingId;
      }

      id = R.id.txt_offer_price;
      ShimmerFrameLayout txtOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPrice == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      ShimmerFrameLayout txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another class throws
      // ClassCastException here.
      return new ShimmerTopDrugSavingsBinding((FrameLayout) rootView, discountContainer,
          txtDrugDosage, txtDrugName, txtOfferPrice, txtOriginalPrice);
    }
    // For example, if discount_container and txt_drug_dosage exist but txt_drug_name does not, id
    // still holds R.id.txt_drug_name and its resource name is what this message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
