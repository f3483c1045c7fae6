/*
 * Binds the list_item_search_results layout by holding the LinearLayout root and six descendants,
 * found by id: two TextViews, an image view, a ConstraintLayout, an inner LinearLayout and a plain
 * View. inflate builds the tree from the layout resource and always routes it through bind. bind
 * checks the six ids in a fixed order and either returns an instance whose fields are all set or
 * throws, naming the first id that is missing, so callers never see a half-filled binding.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdpillidentifier2.R;

public final class ListItemSearchResultsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. Holds the object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liPillidDrugDetail;

  @NonNull
  public final AppCompatImageView liPillidDrugImg;

  @NonNull
  public final TextView liPillidDrugName;

  /**
   * A ConstraintLayout found by id below the root, so it is a descendant of the LinearLayout root,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout pillidRootLayout;

  @NonNull
  public final LinearLayout txtDesc;

  @NonNull
  public final View viewDividerBottom;

  private ListItemSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liPillidDrugDetail, @NonNull AppCompatImageView liPillidDrugImg,
      @NonNull TextView liPillidDrugName, @NonNull ConstraintLayout pillidRootLayout,
      @NonNull LinearLayout txtDesc, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.liPillidDrugDetail = liPillidDrugDetail;
    this.liPillidDrugImg = liPillidDrugImg;
    this.liPillidDrugName = liPillidDrugName;
    this.pillidRootLayout = pillidRootLayout;
    this.txtDesc = txtDesc;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root. Attaching, if
    // requested, is done below.
    View root = inflater.inflate(R.layout.list_item_search_results, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks from this labelled block to the throw. id is updated before each
    // lookup, so it names the view that was missing.
    missingId: {
      id = R.id.li_pillid_drug_detail;
      TextView liPillidDrugDetail = ViewBindings.findChildViewById(rootView, id);
      if (liPillidDrugDetail == null) {
        break missingId;
      }

      id = R.id.li_pillid_drug_img;
      AppCompatImageView liPillidDrugImg = ViewBindings.findChildViewById(rootView, id);
      if (liPillidDrugImg == null) {
        break missingId;
      }

      id = R.id.li_pillid_drug_name;
      TextView liPillidDrugName = ViewBindings.findChildViewById(rootView, id);
      if (liPillidDrugName == null) {
        break missingId;
      }

      id = R.id.pillid_root_layout;
      ConstraintLayout pillidRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pillidRootLayout == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      LinearLayout txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ListItemSearchResultsBinding((LinearLayout) rootView, liPillidDrugDetail,
          liPillidDrugImg, liPillidDrugName, pillidRootLayout, txtDesc, viewDividerBottom);
    }
    // Example: if only txt_desc were absent, the first four checks pass, id is R.id.txt_desc, and
    // its package-qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
