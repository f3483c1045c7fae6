/*
 * Binds activity_profile_active_and_inactive_symptoms by finding its RecyclerView and toolbar
 * under the root and keeping them in final fields. Every path goes through bind, which throws
 * NullPointerException with the resource name of the first view it cannot find.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

/**
 * Binds activity_profile_active_and_inactive_symptoms: a toolbar over the list of tracked symptoms.
 */
public final class ActivityProfileActiveAndInactiveSymptomsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTrackedSymptoms;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileActiveAndInactiveSymptomsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerViewTrackedSymptoms,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewTrackedSymptoms = recyclerViewTrackedSymptoms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileActiveAndInactiveSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileActiveAndInactiveSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; adding to it happens below, only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_active_and_inactive_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileActiveAndInactiveSymptomsBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked before the toolbar, so when both are absent the message names
    // recyclerViewTrackedSymptoms.
    missingId: {
      id = R.id.recyclerViewTrackedSymptoms;
      RecyclerView recyclerViewTrackedSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrackedSymptoms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout, the type getRoot returns.
      return new ActivityProfileActiveAndInactiveSymptomsBinding((CoordinatorLayout) rootView, recyclerViewTrackedSymptoms, toolbar);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
