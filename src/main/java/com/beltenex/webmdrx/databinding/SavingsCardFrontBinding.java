/*
 * Wraps one inflated savings_card_front layout and holds typed references to the card's member-ID,
 * group, BIN and PCN text views, its header, and its info, share and logo images. The inflate
 * methods create the layout and hand its root to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * missing ID. Once built, the fields never change and the binding keeps no other state.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

/**
 * Generated AndroidX view binding class for savings card front card.
 */
public final class SavingsCardFrontBinding implements ViewBinding {
  /**
   * The same LinearLayout object as fSavingsLayoutRoot, because bind passes the one root view into
   * both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fSavingMemberidTextview;

  @NonNull
  public final ImageView fSavingsImageViewInfo;

  @NonNull
  public final ImageView fSavingsImageViewShare;

  @NonNull
  public final RelativeLayout fSavingsLayoutHeader;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fSavingsLayoutRoot;

  @NonNull
  public final TextView fSavingsTextViewCustomer;

  @NonNull
  public final TextView fSavingsTextViewDisclaimer;

  @NonNull
  public final TextView fSavingsTextViewGroup;

  @NonNull
  public final TextView fSavingsTextViewMember;

  @NonNull
  public final TextView fSavingsTextViewTagBin;

  @NonNull
  public final TextView fSavingsTextViewTagGroup;

  @NonNull
  public final TextView fSavingsTextViewTagPcn;

  @NonNull
  public final TextView fSavingsTextViewValueBin;

  @NonNull
  public final TextView fSavingsTextViewValuePcn;

  @NonNull
  public final ImageView savingsCardImageViewRxLogo;

  private SavingsCardFrontBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fSavingMemberidTextview, @NonNull ImageView fSavingsImageViewInfo,
      @NonNull ImageView fSavingsImageViewShare, @NonNull RelativeLayout fSavingsLayoutHeader,
      @NonNull LinearLayout fSavingsLayoutRoot, @NonNull TextView fSavingsTextViewCustomer,
      @NonNull TextView fSavingsTextViewDisclaimer, @NonNull TextView fSavingsTextViewGroup,
      @NonNull TextView fSavingsTextViewMember, @NonNull TextView fSavingsTextViewTagBin,
      @NonNull TextView fSavingsTextViewTagGroup, @NonNull TextView fSavingsTextViewTagPcn,
      @NonNull TextView fSavingsTextViewValueBin, @NonNull TextView fSavingsTextViewValuePcn,
      @NonNull ImageView savingsCardImageViewRxLogo) {
    this.rootView = rootView;
    this.fSavingMemberidTextview = fSavingMemberidTextview;
    this.fSavingsImageViewInfo = fSavingsImageViewInfo;
    this.fSavingsImageViewShare = fSavingsImageViewShare;
    this.fSavingsLayoutHeader = fSavingsLayoutHeader;
    this.fSavingsLayoutRoot = fSavingsLayoutRoot;
    this.fSavingsTextViewCustomer = fSavingsTextViewCustomer;
    this.fSavingsTextViewDisclaimer = fSavingsTextViewDisclaimer;
    this.fSavingsTextViewGroup = fSavingsTextViewGroup;
    this.fSavingsTextViewMember = fSavingsTextViewMember;
    this.fSavingsTextViewTagBin = fSavingsTextViewTagBin;
    this.fSavingsTextViewTagGroup = fSavingsTextViewTagGroup;
    this.fSavingsTextViewTagPcn = fSavingsTextViewTagPcn;
    this.fSavingsTextViewValueBin = fSavingsTextViewValueBin;
    this.fSavingsTextViewValuePcn = fSavingsTextViewValuePcn;
    this.savingsCardImageViewRxLogo = savingsCardImageViewRxLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, with parent used only to build layout params, so
    // the call returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.savings_card_front, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCardFrontBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found;
    // the return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.f_saving_memberid_textview;
      // findChildViewById has a generic return type, so a view under this ID that is not a
      // TextView fails with ClassCastException at this assignment rather than being skipped.
      TextView fSavingMemberidTextview = ViewBindings.findChildViewById(rootView, id);
      if (fSavingMemberidTextview == null) {
        break missingId;
      }

      // Checks run in declaration order: if only the info image is absent, the member-ID lookup
      // above succeeds, id is left as R.id.f_savings_image_view_info, and the exception names that
      // resource.
      id = R.id.f_savings_image_view_info;
      ImageView fSavingsImageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsImageViewInfo == null) {
        break missingId;
      }

      id = R.id.f_savings_image_view_share;
      ImageView fSavingsImageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsImageViewShare == null) {
        break missingId;
      }

      id = R.id.f_savings_layout_header;
      RelativeLayout fSavingsLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsLayoutHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, before any of the
      // later lookups run.
      LinearLayout fSavingsLayoutRoot = (LinearLayout) rootView;

      id = R.id.f_savings_text_view_customer;
      TextView fSavingsTextViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewCustomer == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_disclaimer;
      TextView fSavingsTextViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_group;
      TextView fSavingsTextViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewGroup == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_member;
      TextView fSavingsTextViewMember = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewMember == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_tag_bin;
      TextView fSavingsTextViewTagBin = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewTagBin == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_tag_group;
      TextView fSavingsTextViewTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewTagGroup == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_tag_pcn;
      TextView fSavingsTextViewTagPcn = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewTagPcn == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_value_bin;
      TextView fSavingsTextViewValueBin = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewValueBin == null) {
        break missingId;
      }

      id = R.id.f_savings_text_view_value_pcn;
      TextView fSavingsTextViewValuePcn = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsTextViewValuePcn == null) {
        break missingId;
      }

      id = R.id.savings_card_image_view_rx_logo;
      ImageView savingsCardImageViewRxLogo = ViewBindings.findChildViewById(rootView, id);
      if (savingsCardImageViewRxLogo == null) {
        break missingId;
      }

      return new SavingsCardFrontBinding((LinearLayout) rootView, fSavingMemberidTextview,
          fSavingsImageViewInfo, fSavingsImageViewShare, fSavingsLayoutHeader, fSavingsLayoutRoot,
          fSavingsTextViewCustomer, fSavingsTextViewDisclaimer, fSavingsTextViewGroup,
          fSavingsTextViewMember, fSavingsTextViewTagBin, fSavingsTextViewTagGroup,
          fSavingsTextViewTagPcn, fSavingsTextViewValueBin, fSavingsTextViewValuePcn,
          savingsCardImageViewRxLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
