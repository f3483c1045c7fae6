/*
 * Holds typed references to the views of the pharmacy detail layout, whose root is a LinearLayout.
 * inflate always inflates without attaching, adds the view to the parent only when asked, and then
 * hands the root to bind. bind looks up 22 child views by id in a fixed order and builds the
 * holder only when every one is found. Otherwise it throws a NullPointerException naming the first
 * id it could not find. The object keeps nothing but these references.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class ActivityPharmacyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewLocationText;

  @NonNull
  public final ImageView aPharmacyDetailCarImageView;

  @NonNull
  public final ImageView aPharmacyDetailHomeImageView;

  @NonNull
  public final LinearLayout aPharmacyDetailLayoutAddress;

  @NonNull
  public final RelativeLayout aPharmacyDetailLayoutDelivery;

  @NonNull
  public final RelativeLayout aPharmacyDetailLayoutDrive;

  @NonNull
  public final RelativeLayout aPharmacyDetailLayoutHours;

  @NonNull
  public final RelativeLayout aPharmacyDetailLayoutPhone;

  @NonNull
  public final RecyclerView aPharmacyDetailRecyclerView;

  @NonNull
  public final ScrollView aPharmacyDetailScrollViewContent;

  /**
   * Declared as plain View, so callers get only View methods on the separator and the shadow view
   * below.
   */
  @NonNull
  public final View aPharmacyDetailSeparator;

  @NonNull
  public final View aPharmacyDetailShadowView;

  @NonNull
  public final TextView aPharmacyDetailTextViewAddress;

  @NonNull
  public final TextView aPharmacyDetailTextViewHours;

  @NonNull
  public final TextView aPharmacyDetailTextViewPhone;

  @NonNull
  public final CustomFontTextView aPharmacyDetailTextViewPrice;

  @NonNull
  public final Toolbar aPharmacyDetailToolbar;

  @NonNull
  public final TextView aPharmacyDetailToolbarTitle;

  @NonNull
  public final Button buttonShowCoupon;

  @NonNull
  public final ImageView fDialogLocationImageView;

  @NonNull
  public final ImageView fDialogPhoneImageView;

  @NonNull
  public final ImageView fDialogTimeImageView;

  /**
   * Private, so instances come only from bind, after every lookup has been checked for null.
   */
  private ActivityPharmacyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView aPDetailsTextViewLocationText,
      @NonNull ImageView aPharmacyDetailCarImageView, @NonNull ImageView aPharmacyDetailHomeImageView,
      @NonNull LinearLayout aPharmacyDetailLayoutAddress,
      @NonNull RelativeLayout aPharmacyDetailLayoutDelivery,
      @NonNull RelativeLayout aPharmacyDetailLayoutDrive,
      @NonNull RelativeLayout aPharmacyDetailLayoutHours,
      @NonNull RelativeLayout aPharmacyDetailLayoutPhone,
      @NonNull RecyclerView aPharmacyDetailRecyclerView,
      @NonNull ScrollView aPharmacyDetailScrollViewContent, @NonNull View aPharmacyDetailSeparator,
      @NonNull View aPharmacyDetailShadowView, @NonNull TextView aPharmacyDetailTextViewAddress,
      @NonNull TextView aPharmacyDetailTextViewHours, @NonNull TextView aPharmacyDetailTextViewPhone,
      @NonNull CustomFontTextView aPharmacyDetailTextViewPrice,
      @NonNull Toolbar aPharmacyDetailToolbar, @NonNull TextView aPharmacyDetailToolbarTitle,
      @NonNull Button buttonShowCoupon, @NonNull ImageView fDialogLocationImageView,
      @NonNull ImageView fDialogPhoneImageView, @NonNull ImageView fDialogTimeImageView) {
    // Only stores references; the views must already belong to rootView's tree.
    this.rootView = rootView;
    this.aPDetailsTextViewLocationText = aPDetailsTextViewLocationText;
    this.aPharmacyDetailCarImageView = aPharmacyDetailCarImageView;
    this.aPharmacyDetailHomeImageView = aPharmacyDetailHomeImageView;
    this.aPharmacyDetailLayoutAddress = aPharmacyDetailLayoutAddress;
    this.aPharmacyDetailLayoutDelivery = aPharmacyDetailLayoutDelivery;
    this.aPharmacyDetailLayoutDrive = aPharmacyDetailLayoutDrive;
    this.aPharmacyDetailLayoutHours = aPharmacyDetailLayoutHours;
    this.aPharmacyDetailLayoutPhone = aPharmacyDetailLayoutPhone;
    this.aPharmacyDetailRecyclerView = aPharmacyDetailRecyclerView;
    this.aPharmacyDetailScrollViewContent = aPharmacyDetailScrollViewContent;
    this.aPharmacyDetailSeparator = aPharmacyDetailSeparator;
    this.aPharmacyDetailShadowView = aPharmacyDetailShadowView;
    this.aPharmacyDetailTextViewAddress = aPharmacyDetailTextViewAddress;
    this.aPharmacyDetailTextViewHours = aPharmacyDetailTextViewHours;
    this.aPharmacyDetailTextViewPhone = aPharmacyDetailTextViewPhone;
    this.aPharmacyDetailTextViewPrice = aPharmacyDetailTextViewPrice;
    this.aPharmacyDetailToolbar = aPharmacyDetailToolbar;
    this.aPharmacyDetailToolbarTitle = aPharmacyDetailToolbarTitle;
    this.buttonShowCoupon = buttonShowCoupon;
    this.fDialogLocationImageView = fDialogLocationImageView;
    this.fDialogPhoneImageView = fDialogPhoneImageView;
    this.fDialogTimeImageView = fDialogTimeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityPharmacyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though attachToRoot is false; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_pharmacy_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on
      // null.
      parent.addView(root);
    }
    // All lookups go through bind, so the inflated and the pre-inflated paths check the same
    // rules.
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path knows which lookup failed last.
    int id;
    // A break from any lookup skips the return and falls through to the exception after the block.
    missingId: {
      id = R.id.a_p_details_text_view_location_text;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead of breaking to the null path.
      CustomFontTextView aPDetailsTextViewLocationText = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewLocationText == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_car_image_view;
      ImageView aPharmacyDetailCarImageView = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailCarImageView == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_home_image_view;
      ImageView aPharmacyDetailHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailHomeImageView == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_layout_address;
      LinearLayout aPharmacyDetailLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailLayoutAddress == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_layout_delivery;
      RelativeLayout aPharmacyDetailLayoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailLayoutDelivery == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_layout_drive;
      RelativeLayout aPharmacyDetailLayoutDrive = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailLayoutDrive == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_layout_hours;
      RelativeLayout aPharmacyDetailLayoutHours = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailLayoutHours == null) {
        break missingId;
      }

      // Lookups run in declaration order, and only the first missing id is reported. If both the
      // phone layout and the toolbar are absent, the message names a_pharmacy_detail_layout_phone.
      id = R.id.a_pharmacy_detail_layout_phone;
      RelativeLayout aPharmacyDetailLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailLayoutPhone == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_recycler_view;
      RecyclerView aPharmacyDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_scroll_view_content;
      ScrollView aPharmacyDetailScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailScrollViewContent == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_separator;
      // The separator and the shadow view are still required even though they are plain Views; a
      // null here stops binding like any other lookup.
      View aPharmacyDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailSeparator == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_shadow_view;
      View aPharmacyDetailShadowView = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailShadowView == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_text_view_address;
      TextView aPharmacyDetailTextViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailTextViewAddress == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_text_view_hours;
      TextView aPharmacyDetailTextViewHours = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailTextViewHours == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_text_view_phone;
      TextView aPharmacyDetailTextViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailTextViewPhone == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_text_view_price;
      CustomFontTextView aPharmacyDetailTextViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailTextViewPrice == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_toolbar;
      // This is the androidx Toolbar, so the layout must use that class for the cast to hold.
      Toolbar aPharmacyDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailToolbar == null) {
        break missingId;
      }

      id = R.id.a_pharmacy_detail_toolbar_title;
      TextView aPharmacyDetailToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailToolbarTitle == null) {
        break missingId;
      }

      id = R.id.button_show_coupon;
      // The coupon button is looked up like the other views; missing it aborts the whole binding.
      Button buttonShowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCoupon == null) {
        break missingId;
      }

      id = R.id.f_dialog_location_image_view;
      ImageView fDialogLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (fDialogLocationImageView == null) {
        break missingId;
      }

      id = R.id.f_dialog_phone_image_view;
      ImageView fDialogPhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (fDialogPhoneImageView == null) {
        break missingId;
      }

      id = R.id.f_dialog_time_image_view;
      // This is the last lookup; reaching the return means all 22 references are non-null.
      ImageView fDialogTimeImageView = ViewBindings.findChildViewById(rootView, id);
      if (fDialogTimeImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityPharmacyDetailBinding((LinearLayout) rootView,
          aPDetailsTextViewLocationText, aPharmacyDetailCarImageView, aPharmacyDetailHomeImageView,
          aPharmacyDetailLayoutAddress, aPharmacyDetailLayoutDelivery, aPharmacyDetailLayoutDrive,
          aPharmacyDetailLayoutHours, aPharmacyDetailLayoutPhone, aPharmacyDetailRecyclerView,
          aPharmacyDetailScrollViewContent, aPharmacyDetailSeparator, aPharmacyDetailShadowView,
          aPharmacyDetailTextViewAddress, aPharmacyDetailTextViewHours, aPharmacyDetailTextViewPhone,
          aPharmacyDetailTextViewPrice, aPharmacyDetailToolbar, aPharmacyDetailToolbarTitle,
          buttonShowCoupon, fDialogLocationImageView, fDialogPhoneImageView, fDialogTimeImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown instead of returning a partly filled holder, so a null field can never come
    // out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
