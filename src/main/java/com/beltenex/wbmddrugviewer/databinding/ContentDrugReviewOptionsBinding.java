/*
 * Binds the content_drug_review_options layout, a MaterialCardView root with three
 * AppCompatTextView children for filter, sort and shared reviews. Both inflate paths route through
 * bind, which resolves the three ids in turn. It builds the instance only when every id resolves,
 * so the fields are never null after construction.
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

public final class ContentDrugReviewOptionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnFilter;

  @NonNull
  public final AppCompatTextView btnSort;

  @NonNull
  public final AppCompatTextView txtSharedReviews;

  /**
   * Reached only from bind, which has already verified that each argument is non-null.
   */
  private ContentDrugReviewOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnFilter, @NonNull AppCompatTextView btnSort,
      @NonNull AppCompatTextView txtSharedReviews) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.txtSharedReviews = txtSharedReviews;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrugReviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrugReviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, only provides LayoutParams here; attaching waits until after
    // inflation so bind receives the card root, not the parent.
    View root = inflater.inflate(R.layout.content_drug_review_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrugReviewOptionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_filter;
      AppCompatTextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // If btn_filter and btn_sort are both missing, the break at the filter check means only
      // btn_filter is named in the exception.
      id = R.id.btn_sort;
      AppCompatTextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.txt_shared_reviews;
      AppCompatTextView txtSharedReviews = ViewBindings.findChildViewById(rootView, id);
      if (txtSharedReviews == null) {
        break missingId;
      }

      return new ContentDrugReviewOptionsBinding((MaterialCardView) rootView, btnFilter, btnSort,
          txtSharedReviews);
    }
    // id holds whichever lookup failed, since each check assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
