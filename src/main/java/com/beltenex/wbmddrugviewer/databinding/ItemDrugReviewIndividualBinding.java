/*
 * Binds the item_drug_review_individual layout, a MaterialCardView card for one review. It exposes
 * the reviewer name, date, condition, duration, overall rating bar and text, the review content, a
 * read-more control, a ratings container, and three included circular-progress layouts. inflate
 * builds the tree and calls bind, which resolves twelve children in a fixed order. The three
 * included views are wrapped in their own RatingProgressCircularBinding, which resolves their
 * inner views. Any missing ID stops bind with a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugReviewIndividualBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as an AppCompatTextView despite its name, so it offers text-view methods rather than
   * button methods.
   */
  @NonNull
  public final AppCompatTextView btnReadMore;

  /**
   * This is a nested binding, so callers reach the views inside the included layout through it
   * rather than through this class.
   */
  @NonNull
  public final RatingProgressCircularBinding progressEaseOfUse;

  @NonNull
  public final RatingProgressCircularBinding progressEffectiveness;

  @NonNull
  public final RatingProgressCircularBinding progressSatisfaction;

  @NonNull
  public final RatingBar ratingOverall;

  @NonNull
  public final LinearLayout ratingsContainer;

  @NonNull
  public final AppCompatTextView txtCondition;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtOverallRating;

  @NonNull
  public final AppCompatTextView txtReviewContent;

  @NonNull
  public final AppCompatTextView txtReviewDate;

  @NonNull
  public final AppCompatTextView txtReviewerName;

  /**
   * The constructor is private and is reached only after all twelve lookups have succeeded, so
   * every field, including the three nested bindings, is non-null.
   */
  private ItemDrugReviewIndividualBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnReadMore,
      @NonNull RatingProgressCircularBinding progressEaseOfUse,
      @NonNull RatingProgressCircularBinding progressEffectiveness,
      @NonNull RatingProgressCircularBinding progressSatisfaction, @NonNull RatingBar ratingOverall,
      @NonNull LinearLayout ratingsContainer, @NonNull AppCompatTextView txtCondition,
      @NonNull AppCompatTextView txtDuration, @NonNull AppCompatTextView txtOverallRating,
      @NonNull AppCompatTextView txtReviewContent, @NonNull AppCompatTextView txtReviewDate,
      @NonNull AppCompatTextView txtReviewerName) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.progressEaseOfUse = progressEaseOfUse;
    this.progressEffectiveness = progressEffectiveness;
    this.progressSatisfaction = progressSatisfaction;
    this.ratingOverall = ratingOverall;
    this.ratingsContainer = ratingsContainer;
    this.txtCondition = txtCondition;
    this.txtDuration = txtDuration;
    this.txtOverallRating = txtOverallRating;
    this.txtReviewContent = txtReviewContent;
    this.txtReviewDate = txtReviewDate;
    this.txtReviewerName = txtReviewerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugReviewIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugReviewIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attach is false; the addView below attaches
    // when attachToParent is true and needs parent non-null then.
    View root = inflater.inflate(R.layout.item_drug_review_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugReviewIndividualBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the view that failed; if
    // progress_effectiveness is missing, progress_ease_of_use has already been bound, and the
    // error names progress_effectiveness.
    missingId: {
      id = R.id.btn_read_more;
      AppCompatTextView btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.progress_ease_of_use;
      // Included layouts are looked up as plain Views, because their concrete type depends on the
      // included layout's root; the typed access comes from the nested binding made on the next
      // step.
      View progressEaseOfUse = ViewBindings.findChildViewById(rootView, id);
      if (progressEaseOfUse == null) {
        break missingId;
      }
      // Each included view is bound immediately after it is found, in the same order as the
      // lookups, so work on the included layouts stops at the first missing ID.
      RatingProgressCircularBinding binding_progressEaseOfUse = RatingProgressCircularBinding.bind(progressEaseOfUse);

      id = R.id.progress_effectiveness;
      View progressEffectiveness = ViewBindings.findChildViewById(rootView, id);
      if (progressEffectiveness == null) {
        break missingId;
      }
      RatingProgressCircularBinding binding_progressEffectiveness = RatingProgressCircularBinding.bind(progressEffectiveness);

      id = R.id.progress_satisfaction;
      View progressSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (progressSatisfaction == null) {
        break missingId;
      }
      RatingProgressCircularBinding binding_progressSatisfaction = RatingProgressCircularBinding.bind(progressSatisfaction);

      // Lookups from here on are ordinary children typed directly, in the order rating_overall,
      // ratings_container, txt_condition, txt_duration, txt_overall_rating, txt_review_content,
      // txt_review_date, txt_reviewer_name.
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

      id = R.id.txt_condition;
      AppCompatTextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_overall_rating;
      AppCompatTextView txtOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (txtOverallRating == null) {
        break missingId;
      }

      id = R.id.txt_review_content;
      AppCompatTextView txtReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewContent == null) {
        break missingId;
      }

      id = R.id.txt_review_date;
      AppCompatTextView txtReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewDate == null) {
        break missingId;
      }

      id = R.id.txt_reviewer_name;
      AppCompatTextView txtReviewerName = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewerName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only at this point, so a root of another type throws
      // ClassCastException after every child lookup has succeeded.
      return new ItemDrugReviewIndividualBinding((MaterialCardView) rootView, btnReadMore,
          binding_progressEaseOfUse, binding_progressEffectiveness, binding_progressSatisfaction,
          ratingOverall, ratingsContainer, txtCondition, txtDuration, txtOverallRating,
          txtReviewContent, txtReviewDate, txtReviewerName);
    }
    // The failing id is converted to its package-qualified resource name, so the exception
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
