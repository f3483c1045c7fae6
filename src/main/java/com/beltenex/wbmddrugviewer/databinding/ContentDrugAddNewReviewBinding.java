/*
 * Wraps the content_drug_add_new_review layout, a MaterialCardView root containing one
 * MaterialButton. Inflating and binding both end in bind, which looks the button up by its id. It
 * either returns a binding holding card and button or throws a NullPointerException with the id's
 * resource name.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beltenex.wbmddrugviewer.R;

public final class ContentDrugAddNewReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddReview;

  private ContentDrugAddNewReviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddReview) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrugAddNewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated card is returned detached, and the caller must add getRoot to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrugAddNewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_drug_add_new_review, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, so attachToParent true with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrugAddNewReviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_add_review;
      MaterialButton btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new ContentDrugAddNewReviewBinding((MaterialCardView) rootView, btnAddReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
