/*
 * Gives typed access to the item_drug_see_all_reviews layout, a MaterialCardView whose only
 * required child is the txt_rating text view. Both inflate overloads end in bind, which either
 * returns a binding with that text view or throws, naming the id, when it is absent.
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

public final class ItemDrugSeeAllReviewsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView txtRating;

  private ItemDrugSeeAllReviewsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView txtRating) {
    this.rootView = rootView;
    this.txtRating = txtRating;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugSeeAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without a parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugSeeAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the card itself is returned; it is attached
    // afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_see_all_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugSeeAllReviewsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The same id name as txt_rating in the detail card, but it is looked up only under this
      // rootView, so it finds this card's view.
      id = R.id.txt_rating;
      AppCompatTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      // The cast demands a MaterialCardView root; any other root type fails here with
      // ClassCastException.
      return new ItemDrugSeeAllReviewsBinding((MaterialCardView) rootView, txtRating);
    }
    // Only reachable through the break above, so id must be R.id.txt_rating at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
