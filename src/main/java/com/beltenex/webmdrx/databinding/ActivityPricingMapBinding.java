/*
 * Holds typed references to the views of the pricing map layout. inflate builds the view tree and
 * then calls bind, which looks up each required view by id under the root. bind checks the views
 * in a fixed order and stops at the first one it cannot find, turning that id into an exception
 * rather than returning a partial binding. The root LinearLayout is stored twice: as rootView_ for
 * getRoot and as the public rootView field.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ActivityPricingMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button aPricingMapButtonRedoSearch;

  @NonNull
  public final Button aPricingMapButtonSavingsCard;

  @NonNull
  public final LinearLayout aPricingMapLayoutHeader;

  @NonNull
  public final View aPricingMapShadowView;

  @NonNull
  public final TextView aPricingMapTextViewDrugDetails;

  @NonNull
  public final TextView aPricingMapTextViewDrugName;

  @NonNull
  public final Toolbar aPricingMapToolbar;

  @NonNull
  public final LinearLayout footer;

  /**
   * The same instance as rootView_, exposed under the public name.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityPricingMapBinding(@NonNull LinearLayout rootView_,
      @NonNull Button aPricingMapButtonRedoSearch, @NonNull Button aPricingMapButtonSavingsCard,
      @NonNull LinearLayout aPricingMapLayoutHeader, @NonNull View aPricingMapShadowView,
      @NonNull TextView aPricingMapTextViewDrugDetails, @NonNull TextView aPricingMapTextViewDrugName,
      @NonNull Toolbar aPricingMapToolbar, @NonNull LinearLayout footer,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.aPricingMapButtonRedoSearch = aPricingMapButtonRedoSearch;
    this.aPricingMapButtonSavingsCard = aPricingMapButtonSavingsCard;
    this.aPricingMapLayoutHeader = aPricingMapLayoutHeader;
    this.aPricingMapShadowView = aPricingMapShadowView;
    this.aPricingMapTextViewDrugDetails = aPricingMapTextViewDrugDetails;
    this.aPricingMapTextViewDrugName = aPricingMapTextViewDrugName;
    this.aPricingMapToolbar = aPricingMapToolbar;
    this.footer = footer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPricingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built. Attachment is done by
    // hand below, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_pricing_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricingMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so on a break id names the first view not found,
    // in the order listed here.
    missingId: {
      id = R.id.a_pricing_map_button_redo_search;
      // findChildViewById returns null when no view with this id exists under rootView.
      Button aPricingMapButtonRedoSearch = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapButtonRedoSearch == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_button_savings_card;
      Button aPricingMapButtonSavingsCard = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapButtonSavingsCard == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_layout_header;
      LinearLayout aPricingMapLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapLayoutHeader == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_shadow_view;
      View aPricingMapShadowView = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapShadowView == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_text_view_drug_details;
      TextView aPricingMapTextViewDrugDetails = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapTextViewDrugDetails == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_text_view_drug_name;
      TextView aPricingMapTextViewDrugName = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapTextViewDrugName == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_toolbar;
      Toolbar aPricingMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapToolbar == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; the constructor call below
      // makes the same cast for rootView_.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivityPricingMapBinding((LinearLayout) rootView, aPricingMapButtonRedoSearch,
          aPricingMapButtonSavingsCard, aPricingMapLayoutHeader, aPricingMapShadowView,
          aPricingMapTextViewDrugDetails, aPricingMapTextViewDrugName, aPricingMapToolbar, footer,
          rootView1);
    }
    // The resource name has the form package:id/name, for example com.beltenex.webmdrx:id/footer. A
    // missing view is an exception, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
