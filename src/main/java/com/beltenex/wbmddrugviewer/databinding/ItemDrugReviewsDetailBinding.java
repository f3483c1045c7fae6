/*
 * Gives typed access to the item_drug_reviews_detail layout, a MaterialCardView containing an
 * add-review button, divider views, an overall rating bar, rating texts, a guideline and three
 * included rating circles. Both inflate overloads end in bind, which checks every required child
 * in a fixed order and builds the binding only if all are present. The three included blocks are
 * each found as a plain View and then handed to RatingProgressCircularBinding.bind, so their inner
 * views are reached through nested bindings rather than through fields of this class. A missing
 * child stops bind at the first failed id and throws with that id's resource name.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugReviewsDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddReview;

  @NonNull
  public final View lineOverallRating;

  @NonNull
  public final View lineShareExperience;

  /**
   * A nested binding rather than a view; its root is the view found under progress_ease_of_use,
   * and its own fields reach the circle's inner views.
   */
  @NonNull
  public final RatingProgressCircularBinding progressEaseOfUse;

  @NonNull
  public final RatingProgressCircularBinding progressEffectiveness;

  @NonNull
  public final RatingProgressCircularBinding progressSatisfaction;

  /**
   * The overall star rating, separate from the three per-category circles above.
   */
  @NonNull
  public final RatingBar ratingOverall;

  @NonNull
  public final LinearLayout ratingsContainer;

  @NonNull
  public final AppCompatTextView txtOverallRatingCount;

  @NonNull
  public final AppCompatTextView txtRating;

  /**
   * A ConstraintLayout layout guide; holding it lets code read or move the split line at runtime.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private ItemDrugReviewsDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddReview, @NonNull View lineOverallRating,
      @NonNull View lineShareExperience, @NonNull RatingProgressCircularBinding progressEaseOfUse,
      @NonNull RatingProgressCircularBinding progressEffectiveness,
      @NonNull RatingProgressCircularBinding progressSatisfaction,
      @NonNull RatingBar ratingOverall, @NonNull LinearLayout ratingsContainer,
      @NonNull AppCompatTextView txtOverallRatingCount, @NonNull AppCompatTextView txtRating,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.lineOverallRating = lineOverallRating;
    this.lineShareExperience = lineShareExperience;
    this.progressEaseOfUse = progressEaseOfUse;
    this.progressEffectiveness = progressEffectiveness;
    this.progressSatisfaction = progressSatisfaction;
    this.ratingOverall = ratingOverall;
    this.ratingsContainer = ratingsContainer;
    this.txtOverallRatingCount = txtOverallRatingCount;
    this.txtRating = txtRating;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the card gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ItemDrugReviewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugReviewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself comes back; attaching, when asked for, happens on
    // the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_reviews_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugReviewsDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and that order decides which id the error names: with both
      // txt_rating and vertical_guideline absent, the exception names txt_rating because it is
      // checked first.
      id = R.id.btn_add_review;
      MaterialButton btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.line_overall_rating;
      View lineOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (lineOverallRating == null) {
        break missingId;
      }

      id = R.id.line_share_experience;
      View lineShareExperience = ViewBindings.findChildViewById(rootView, id);
      if (lineShareExperience == null) {
        break missingId;
      }

      id = R.id.progress_ease_of_use;
      // Typed as View because only its presence is checked here; the nested binding casts and
      // inspects its contents.
      View progressEaseOfUse = ViewBindings.findChildViewById(rootView, id);
      if (progressEaseOfUse == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, so an include that lacks one of its own
      // children fails inside the nested bind and reports that inner id, before the later ids here
      // are checked.
      RatingProgressCircularBinding binding_progressEaseOfUse = RatingProgressCircularBinding.bind(progressEaseOfUse);

      id = R.id.progress_effectiveness;
      View progressEffectiveness = ViewBindings.findChildViewById(rootView, id);
      if (progressEffectiveness == null) {
        break missingId;
      }
      // Same nested binding as for progress_ease_of_use, applied to another include that uses that
      // binding type.
      RatingProgressCircularBinding binding_progressEffectiveness = RatingProgressCircularBinding.bind(progressEffectiveness);

      id = R.id.progress_satisfaction;
      View progressSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (progressSatisfaction == null) {
        break missingId;
      }
      // The last of the three includes; all three must bind before the plain views after them are
      // checked.
      RatingProgressCircularBinding binding_progressSatisfaction = RatingProgressCircularBinding.bind(progressSatisfaction);

      id = R.id.rating_overall;
      RatingBar ratingOverall = ViewBindings.findChildViewById(rootView, id);
      if (ratingOverall == null) {
        break missingId;
      }

      id = R.id.ratings_container;
      LinearLayout ratingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingsContainer == null) {
        break missingId;
      }

      id = R.id.txt_overall_rating_count;
      AppCompatTextView txtOverallRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallRatingCount == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      AppCompatTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so passing a root of another type fails with
      // ClassCastException here rather than with the missing-view message.
      return new ItemDrugReviewsDetailBinding((MaterialCardView) rootView, btnAddReview,
          lineOverallRating, lineShareExperience, binding_progressEaseOfUse,
          binding_progressEffectiveness, binding_progressSatisfaction, ratingOverall, ratingsContainer,
          txtOverallRatingCount, txtRating, verticalGuideline);
    }
    // id still holds the id whose lookup came back null, because each step sets id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
