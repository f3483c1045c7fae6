/*
 * Binds activity_track_symptom_details, whose form comes from an included layout. The view found
 * under container_symptom_details is handed to ContentLayoutSymptomDetailsBinding.bind, and the
 * result is kept as a nested binding beside the toolbar. Only the root and these two are held
 * here; the form's own views are reached through containerSymptomDetails.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

/**
 * Binds activity_track_symptom_details, the add and edit entry form: a toolbar over the included
 * content_layout_symptom_details.
 */
public final class ActivityTrackSymptomDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLayoutSymptomDetailsBinding containerSymptomDetails;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTrackSymptomDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLayoutSymptomDetailsBinding containerSymptomDetails,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerSymptomDetails = containerSymptomDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackSymptomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackSymptomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent adds the view to parent afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_track_symptom_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackSymptomDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_symptom_details;
      View containerSymptomDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerSymptomDetails == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so whatever it requires of the form is
      // checked first.
      ContentLayoutSymptomDetailsBinding binding_containerSymptomDetails = ContentLayoutSymptomDetailsBinding.bind(containerSymptomDetails);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivityTrackSymptomDetailsBinding((CoordinatorLayout) rootView, binding_containerSymptomDetails, toolbar);
    }
    // id still names the lookup that failed, container_symptom_details or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
