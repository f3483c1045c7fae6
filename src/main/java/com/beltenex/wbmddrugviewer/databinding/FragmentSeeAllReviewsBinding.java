/*
 * Holds typed references to the views of the fragment_see_all_reviews layout, so callers do not
 * have to look them up again. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required child, including the nested review-options layout, which it binds through
 * its own binding class. If a child is missing, it throws a NullPointerException that names the
 * first ID it could not find.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class FragmentSeeAllReviewsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsvSeeAllReviews;

  @NonNull
  public final RecyclerView rcvReviews;

  @NonNull
  public final ContentDrugReviewOptionsBinding reviewOptions;

  private FragmentSeeAllReviewsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsvSeeAllReviews, @NonNull RecyclerView rcvReviews,
      @NonNull ContentDrugReviewOptionsBinding reviewOptions) {
    this.rootView = rootView;
    this.nsvSeeAllReviews = nsvSeeAllReviews;
    this.rcvReviews = rcvReviews;
    this.reviewOptions = reviewOptions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload produces a detached tree whose root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; the addView
    // below does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_see_all_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllReviewsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a NestedScrollView fails with
    // ClassCastException rather than a missing-ID error; this field and rootView end up as the
    // same object.
    NestedScrollView nsvSeeAllReviews = (NestedScrollView) rootView;

    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the ID
    // that failed, which the code after the block reports.
    missingId: {
      id = R.id.rcv_reviews;
      RecyclerView rcvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rcvReviews == null) {
        break missingId;
      }

      id = R.id.review_options;
      View reviewOptions = ViewBindings.findChildViewById(rootView, id);
      if (reviewOptions == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to its own binding class,
      // which resolves the views inside it.
      ContentDrugReviewOptionsBinding binding_reviewOptions = ContentDrugReviewOptionsBinding.bind(reviewOptions);

      return new FragmentSeeAllReviewsBinding((NestedScrollView) rootView, nsvSeeAllReviews,
          rcvReviews, binding_reviewOptions);
    }
    // getResourceName converts the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
