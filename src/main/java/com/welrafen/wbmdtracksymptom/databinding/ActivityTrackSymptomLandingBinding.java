/*
 * Holds typed references to every view the track-symptom landing screen needs, so callers do not
 * search by id again. Each inflate overload builds the tree from activity_track_symptom_landing
 * and passes its root to bind. bind resolves all twelve child ids in a fixed order and either
 * returns a filled instance or throws, naming the first id it could not find. Four children are
 * included layouts, so they are exposed as their own binding objects rather than raw views. The
 * constructor is private, so every instance comes from bind with all references set.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.databinding.EmptyStateDottedBorderWithTextBinding;
import com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding;
import com.welrafen.wbmdtracksymptom.R;

public final class ActivityTrackSymptomLandingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps an included layout in its own binding type, so its children are reached through this
   * field rather than by id.
   */
  @NonNull
  public final LayoutRemindMeTooAddTimeBinding addTimeReminderLayout;

  @NonNull
  public final EmptyStateDottedBorderWithTextBinding addTrackSymptom;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView headerTrackSymptom;

  @NonNull
  public final ImageView imageTrackSymptoms;

  @NonNull
  public final NestedScrollView scrollviewLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TsTooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView trackSymptomDescription;

  @NonNull
  public final LinearLayout trackSymptomLayout;

  @NonNull
  public final RecyclerView trackSymptomsList;

  @NonNull
  public final EmptyStateYellowBarBinding yellowBar;

  /**
   * Only stores references; every null check has already passed in bind before this runs.
   */
  private ActivityTrackSymptomLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRemindMeTooAddTimeBinding addTimeReminderLayout,
      @NonNull EmptyStateDottedBorderWithTextBinding addTrackSymptom,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView headerTrackSymptom,
      @NonNull ImageView imageTrackSymptoms, @NonNull NestedScrollView scrollviewLayout,
      @NonNull Toolbar toolbar, @NonNull TsTooltipLayoutBinding tooltipLayout,
      @NonNull TextView trackSymptomDescription, @NonNull LinearLayout trackSymptomLayout,
      @NonNull RecyclerView trackSymptomsList, @NonNull EmptyStateYellowBarBinding yellowBar) {
    this.rootView = rootView;
    this.addTimeReminderLayout = addTimeReminderLayout;
    this.addTrackSymptom = addTrackSymptom;
    this.appbarLayout = appbarLayout;
    this.headerTrackSymptom = headerTrackSymptom;
    this.imageTrackSymptoms = imageTrackSymptoms;
    this.scrollviewLayout = scrollviewLayout;
    this.toolbar = toolbar;
    this.tooltipLayout = tooltipLayout;
    this.trackSymptomDescription = trackSymptomDescription;
    this.trackSymptomLayout = trackSymptomLayout;
    this.trackSymptomsList = trackSymptomsList;
    this.yellowBar = yellowBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackSymptomLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackSymptomLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns this layout's own root, not the parent;
    // attaching happens separately below so bind still receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_track_symptom_landing, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackSymptomLandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out, id still holds the view
      // that was missing.
      id = R.id.add_time_reminder_layout;
      View addTimeReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTimeReminderLayout == null) {
        break missingId;
      }
      // Included layouts are first found as plain View and only then wrapped, so a missing include
      // is reported by its own id rather than failing inside the nested bind.
      LayoutRemindMeTooAddTimeBinding binding_addTimeReminderLayout = LayoutRemindMeTooAddTimeBinding.bind(addTimeReminderLayout);

      id = R.id.add_track_symptom;
      View addTrackSymptom = ViewBindings.findChildViewById(rootView, id);
      if (addTrackSymptom == null) {
        break missingId;
      }
      EmptyStateDottedBorderWithTextBinding binding_addTrackSymptom = EmptyStateDottedBorderWithTextBinding.bind(addTrackSymptom);

      id = R.id.appbar_layout;
      // The typed local relies on findChildViewById's generic return, so a view of another class
      // under this id fails with ClassCastException here instead of yielding null.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.header_track_symptom;
      TextView headerTrackSymptom = ViewBindings.findChildViewById(rootView, id);
      if (headerTrackSymptom == null) {
        break missingId;
      }

      id = R.id.image_track_symptoms;
      ImageView imageTrackSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackSymptoms == null) {
        break missingId;
      }

      id = R.id.scrollviewLayout;
      NestedScrollView scrollviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TsTooltipLayoutBinding binding_tooltipLayout = TsTooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.track_symptom_description;
      TextView trackSymptomDescription = ViewBindings.findChildViewById(rootView, id);
      if (trackSymptomDescription == null) {
        break missingId;
      }

      id = R.id.track_symptom_layout;
      LinearLayout trackSymptomLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackSymptomLayout == null) {
        break missingId;
      }

      id = R.id.track_symptoms_list;
      RecyclerView trackSymptomsList = ViewBindings.findChildViewById(rootView, id);
      if (trackSymptomsList == null) {
        break missingId;
      }

      id = R.id.yellow_bar;
      View yellowBar = ViewBindings.findChildViewById(rootView, id);
      if (yellowBar == null) {
        break missingId;
      }
      EmptyStateYellowBarBinding binding_yellowBar = EmptyStateYellowBarBinding.bind(yellowBar);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityTrackSymptomLandingBinding((ConstraintLayout) rootView,
          binding_addTimeReminderLayout, binding_addTrackSymptom, appbarLayout, headerTrackSymptom,
          imageTrackSymptoms, scrollviewLayout, toolbar, binding_tooltipLayout,
          trackSymptomDescription, trackSymptomLayout, trackSymptomsList, binding_yellowBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, so a missing toolbar gives a name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so with several views absent only the earliest, starting with
    // add_time_reminder_layout, appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
