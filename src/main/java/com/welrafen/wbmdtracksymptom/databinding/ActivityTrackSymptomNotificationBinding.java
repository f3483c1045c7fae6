/*
 * Holds typed references to the nine views of the track-symptom notification screen. inflate
 * builds the tree from activity_track_symptom_notification and hands its root to bind. bind looks
 * up each id in turn and wraps the two separator includes in LayoutSeparatorTsBinding. It then
 * either returns a filled instance or throws, naming the first missing id. Fields are final and
 * set only by the private constructor, so a returned instance never has a null reference.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdtracksymptom.R;

public final class ActivityTrackSymptomNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTImeTrackSymptomDone;

  @NonNull
  public final TextView addTimeTrackSymptomCancel;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView desctiptimAddTime;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final RecyclerView recyclerViewTimesTS;

  /**
   * Both separators use the same binding type; they differ only in the id they were found under,
   * so each field wraps a distinct included view.
   */
  @NonNull
  public final LayoutSeparatorTsBinding separatorBottom;

  @NonNull
  public final LayoutSeparatorTsBinding separatorTitleTsNotificationActivity;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTrackSymptomNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTImeTrackSymptomDone, @NonNull TextView addTimeTrackSymptomCancel,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView desctiptimAddTime,
      @NonNull ImageView emptyStateImage, @NonNull RecyclerView recyclerViewTimesTS,
      @NonNull LayoutSeparatorTsBinding separatorBottom,
      @NonNull LayoutSeparatorTsBinding separatorTitleTsNotificationActivity,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addTImeTrackSymptomDone = addTImeTrackSymptomDone;
    this.addTimeTrackSymptomCancel = addTimeTrackSymptomCancel;
    this.appbarLayout = appbarLayout;
    this.desctiptimAddTime = desctiptimAddTime;
    this.emptyStateImage = emptyStateImage;
    this.recyclerViewTimesTS = recyclerViewTimesTS;
    this.separatorBottom = separatorBottom;
    this.separatorTitleTsNotificationActivity = separatorTitleTsNotificationActivity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackSymptomNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackSymptomNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_track_symptom_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackSymptomNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Set before the lookup so a break leaves id pointing at the missing view.
      id = R.id.addTImeTrackSymptomDone;
      TextView addTImeTrackSymptomDone = ViewBindings.findChildViewById(rootView, id);
      if (addTImeTrackSymptomDone == null) {
        break missingId;
      }

      id = R.id.addTimeTrackSymptomCancel;
      TextView addTimeTrackSymptomCancel = ViewBindings.findChildViewById(rootView, id);
      if (addTimeTrackSymptomCancel == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.desctiptimAddTime;
      TextView desctiptimAddTime = ViewBindings.findChildViewById(rootView, id);
      if (desctiptimAddTime == null) {
        break missingId;
      }

      id = R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      // The resource id recycler_viewTimesTS and the field recyclerViewTimesTS differ in form, so
      // renaming the id in the layout means changing this reference, not the field.
      id = R.id.recycler_viewTimesTS;
      RecyclerView recyclerViewTimesTS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimesTS == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, so the wrapper is never built from a
      // missing view.
      LayoutSeparatorTsBinding binding_separatorBottom = LayoutSeparatorTsBinding.bind(separatorBottom);

      id = R.id.separatorTitleTsNotificationActivity;
      View separatorTitleTsNotificationActivity = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitleTsNotificationActivity == null) {
        break missingId;
      }
      // Found and wrapped independently of separatorBottom; both must be present for bind to
      // succeed.
      LayoutSeparatorTsBinding binding_separatorTitleTsNotificationActivity = LayoutSeparatorTsBinding.bind(separatorTitleTsNotificationActivity);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTrackSymptomNotificationBinding((ConstraintLayout) rootView,
          addTImeTrackSymptomDone, addTimeTrackSymptomCancel, appbarLayout, desctiptimAddTime,
          emptyStateImage, recyclerViewTimesTS, binding_separatorBottom,
          binding_separatorTitleTsNotificationActivity, toolbar);
    }
    // Only reached via break; the resolved package:type/entry name is appended, for example ending
    // in :id/toolbar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
