/*
 * Gives typed access to the physician ratings layout. It holds seven RatingBars, four text fields,
 * an ad frame and a custom scroll container inside a LinearLayout root. inflate creates the view
 * tree and defers to bind, which resolves all thirteen children by id. A single missing child
 * aborts the whole binding with an exception that names it. Once built, the binding's references
 * are final and all point into the tree returned by getRoot.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmddirectory.R;

/**
 * Instances are immutable holders; nothing here reads or sets the ratings or text, which is left
 * to whoever holds the binding.
 */
public final class FragmentLhdPhysicianSubMenusRatingsBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final TextView doctorsProfession;

  @NonNull
  public final RatingBar ratingDetailsAnswerTimeRatingBar;

  @NonNull
  public final RatingBar ratingDetailsCleanRatingBar;

  @NonNull
  public final RatingBar ratingDetailsExplanationRatingBar;

  @NonNull
  public final RatingBar ratingDetailsFlexibilityRatingBar;

  @NonNull
  public final RatingBar ratingDetailsFollowUpRatingBar;

  @NonNull
  public final TextView ratingDetailsNumOfRatings;

  @NonNull
  public final RatingBar ratingDetailsOverallRatingBar;

  @NonNull
  public final RatingBar ratingDetailsStaffRatingBar;

  @NonNull
  public final TextView ratingDetailsWaitingTime;

  @NonNull
  public final TextView ratingsRetailsLocation;

  /**
   * Looked up beneath the root like the other views, so it is an inner view of the LinearLayout
   * rather than the outermost one.
   */
  @NonNull
  public final OffSetScrollView scrollRoot;

  /**
   * Reachable only through bind, which passes thirteen views already checked for null, in the same
   * order as the fields.
   */
  private FragmentLhdPhysicianSubMenusRatingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull TextView doctorsProfession,
      @NonNull RatingBar ratingDetailsAnswerTimeRatingBar,
      @NonNull RatingBar ratingDetailsCleanRatingBar,
      @NonNull RatingBar ratingDetailsExplanationRatingBar,
      @NonNull RatingBar ratingDetailsFlexibilityRatingBar,
      @NonNull RatingBar ratingDetailsFollowUpRatingBar,
      @NonNull TextView ratingDetailsNumOfRatings,
      @NonNull RatingBar ratingDetailsOverallRatingBar,
      @NonNull RatingBar ratingDetailsStaffRatingBar, @NonNull TextView ratingDetailsWaitingTime,
      @NonNull TextView ratingsRetailsLocation, @NonNull OffSetScrollView scrollRoot) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.doctorsProfession = doctorsProfession;
    this.ratingDetailsAnswerTimeRatingBar = ratingDetailsAnswerTimeRatingBar;
    this.ratingDetailsCleanRatingBar = ratingDetailsCleanRatingBar;
    this.ratingDetailsExplanationRatingBar = ratingDetailsExplanationRatingBar;
    this.ratingDetailsFlexibilityRatingBar = ratingDetailsFlexibilityRatingBar;
    this.ratingDetailsFollowUpRatingBar = ratingDetailsFollowUpRatingBar;
    this.ratingDetailsNumOfRatings = ratingDetailsNumOfRatings;
    this.ratingDetailsOverallRatingBar = ratingDetailsOverallRatingBar;
    this.ratingDetailsStaffRatingBar = ratingDetailsStaffRatingBar;
    this.ratingDetailsWaitingTime = ratingDetailsWaitingTime;
    this.ratingsRetailsLocation = ratingsRetailsLocation;
    this.scrollRoot = scrollRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusRatingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The root is inflated without container layout
    // parameters and must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. A supplied parent is used only to
    // build the root's layout parameters, and attachment happens below if requested.
    View root = inflater.inflate(R.layout.fragment_lhd_physician_sub_menus_ratings, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The thirteen lookups run in the alphabetical order of their id names. When several views are
    // absent, only the first in that order is reported. For example, if both
    // rating_details_clean_rating_bar and rating_details_staff_rating_bar are missing, the message
    // names the clean bar, since the break happens there and id keeps that value.
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.doctors_profession;
      TextView doctorsProfession = ViewBindings.findChildViewById(rootView, id);
      if (doctorsProfession == null) {
        break missingId;
      }

      id = R.id.rating_details_answer_time_rating_bar;
      RatingBar ratingDetailsAnswerTimeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsAnswerTimeRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_clean_rating_bar;
      RatingBar ratingDetailsCleanRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsCleanRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_explanation_rating_bar;
      RatingBar ratingDetailsExplanationRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsExplanationRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_flexibility_rating_bar;
      RatingBar ratingDetailsFlexibilityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsFlexibilityRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_follow_up_rating_bar;
      RatingBar ratingDetailsFollowUpRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsFollowUpRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_num_of_ratings;
      TextView ratingDetailsNumOfRatings = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsNumOfRatings == null) {
        break missingId;
      }

      id = R.id.rating_details_overall_rating_bar;
      RatingBar ratingDetailsOverallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsOverallRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_staff_rating_bar;
      RatingBar ratingDetailsStaffRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsStaffRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_details_waiting_time;
      TextView ratingDetailsWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailsWaitingTime == null) {
        break missingId;
      }

      // Looked up under the id name ratings_retails_location exactly as spelled; the field name
      // follows that id.
      id = R.id.ratings_retails_location;
      TextView ratingsRetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRetailsLocation == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      OffSetScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. Casting the root to LinearLayout throws
      // ClassCastException if the layout's outer view is of another type.
      return new FragmentLhdPhysicianSubMenusRatingsBinding((LinearLayout) rootView, adContentFrame,
          doctorsProfession, ratingDetailsAnswerTimeRatingBar, ratingDetailsCleanRatingBar,
          ratingDetailsExplanationRatingBar, ratingDetailsFlexibilityRatingBar,
          ratingDetailsFollowUpRatingBar, ratingDetailsNumOfRatings, ratingDetailsOverallRatingBar,
          ratingDetailsStaffRatingBar, ratingDetailsWaitingTime, ratingsRetailsLocation,
          scrollRoot);
    }
    // getResourceName expands the failed numeric id into its package:type/entry form so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an exception instead of a partly filled object, so every @NonNull field of
    // a returned binding really holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
