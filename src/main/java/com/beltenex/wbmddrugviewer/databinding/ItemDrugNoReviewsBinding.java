/*
 * Binds the item_drug_no_reviews layout, a MaterialCardView root holding an add-review button and
 * a statement text view. inflate builds the tree and calls bind. bind looks up the button first
 * and the text second, and throws a NullPointerException naming the first ID it cannot find. The
 * binding exposes both views as non-null fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugNoReviewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddReview;

  @NonNull
  public final AppCompatTextView txtNoReviewStatement;

  /**
   * The constructor is private, so instances exist only after bind has found both children.
   */
  private ItemDrugNoReviewsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddReview, @NonNull AppCompatTextView txtNoReviewStatement) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.txtNoReviewStatement = txtNoReviewStatement;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugNoReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugNoReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach; the addView below
    // attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_no_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugNoReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Because btn_add_review is checked first, a layout missing both views reports btn_add_review,
    // and id keeps that value for the message below.
    missingId: {
      id = R.id.btn_add_review;
      MaterialButton btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.txt_no_review_statement;
      AppCompatTextView txtNoReviewStatement = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReviewStatement == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException here,
      // after both lookups succeed.
      return new ItemDrugNoReviewsBinding((MaterialCardView) rootView, btnAddReview,
          txtNoReviewStatement);
    }
    // getResourceName turns the failing id into a readable resource name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
