/*
 * Binds the item_drug_review_featured layout, a MaterialCardView root with four text views for the
 * title, description, helpful count and read-more control. inflate builds the tree and passes it
 * to bind. bind resolves the four views in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugReviewFeaturedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Although named as a button, this is typed as an AppCompatTextView, so callers get text-view
   * methods and must set any click handling on it themselves.
   */
  @NonNull
  public final AppCompatTextView btnReadMore;

  @NonNull
  public final AppCompatTextView txtFeaturedTitle;

  @NonNull
  public final AppCompatTextView txtPeopleFoundHelpful;

  @NonNull
  public final AppCompatTextView txtReviewDesc;

  private ItemDrugReviewFeaturedBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnReadMore, @NonNull AppCompatTextView txtFeaturedTitle,
      @NonNull AppCompatTextView txtPeopleFoundHelpful, @NonNull AppCompatTextView txtReviewDesc) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.txtFeaturedTitle = txtFeaturedTitle;
    this.txtPeopleFoundHelpful = txtPeopleFoundHelpful;
    this.txtReviewDesc = txtReviewDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugReviewFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugReviewFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent set layout parameters without attaching; the addView below attaches
    // when requested and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drug_review_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugReviewFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_read_more, txt_featured_title, txt_people_found_helpful, txt_review_desc,
    // and only the first missing ID is reported; for example, a layout lacking the title and the
    // description reports txt_featured_title.
    missingId: {
      id = R.id.btn_read_more;
      AppCompatTextView btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.txt_featured_title;
      AppCompatTextView txtFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedTitle == null) {
        break missingId;
      }

      id = R.id.txt_people_found_helpful;
      AppCompatTextView txtPeopleFoundHelpful = ViewBindings.findChildViewById(rootView, id);
      if (txtPeopleFoundHelpful == null) {
        break missingId;
      }

      id = R.id.txt_review_desc;
      AppCompatTextView txtReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewDesc == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-ID error.
      return new ItemDrugReviewFeaturedBinding((MaterialCardView) rootView, btnReadMore,
          txtFeaturedTitle, txtPeopleFoundHelpful, txtReviewDesc);
    }
    // The resource name of the failing id gives the message a readable view name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
