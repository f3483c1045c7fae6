/*
 * Gives typed access to the item_drug_reviews layout, whose root is a LinearLayout holding a
 * rating bar, two bracket texts and the review count and label texts. Both inflate overloads end
 * in bind, which looks up each required child by id in a fixed order. bind either passes every
 * view to the private constructor or throws on the first id it cannot find, so a returned binding
 * never holds a null field. getRoot returns the same LinearLayout that bind received.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeBracket;

  @NonNull
  public final TextView openBracket;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewsCount;

  @NonNull
  public final TextView reviewsLabel;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout reviewsLayout;

  private ItemDrugReviewsBinding(@NonNull LinearLayout rootView, @NonNull TextView closeBracket,
      @NonNull TextView openBracket, @NonNull RatingBar ratingBar, @NonNull TextView reviewsCount,
      @NonNull TextView reviewsLabel, @NonNull LinearLayout reviewsLayout) {
    this.rootView = rootView;
    this.closeBracket = closeBracket;
    this.openBracket = openBracket;
    this.ratingBar = ratingBar;
    this.reviewsCount = reviewsCount;
    this.reviewsLabel = reviewsLabel;
    this.reviewsLayout = reviewsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that leaves the new root detached, with no parent from which to derive layout
   * params.
   */
  @NonNull
  public static ItemDrugReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than parent; parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.item_drug_reviews, parent, false);
    // attachToParent true needs a non-null parent, because parent is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugReviewsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.close_bracket;
      // findChildViewById returns null when no view with this id is found under rootView, which is
      // the case the check below catches.
      TextView closeBracket = ViewBindings.findChildViewById(rootView, id);
      if (closeBracket == null) {
        break missingId;
      }

      id = R.id.open_bracket;
      TextView openBracket = ViewBindings.findChildViewById(rootView, id);
      if (openBracket == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviews_count;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      id = R.id.reviews_label;
      TextView reviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLabel == null) {
        break missingId;
      }

      // Cast rather than looked up: the binding treats the root itself as reviews_layout.
      LinearLayout reviewsLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new ItemDrugReviewsBinding((LinearLayout) rootView, closeBracket, openBracket,
          ratingBar, reviewsCount, reviewsLabel, reviewsLayout);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // the int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
