/*
 * Gives typed access to the two text views of a profile row for an actively tracked symptom: its
 * name and the stop-tracking control. inflate builds the layout and delegates to bind, which looks
 * up vhStopTracking first, then viewHolderSymptomName. The object is built only when both are
 * found, so neither field is ever null.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ViewholderProfileActiveSymptomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vhStopTracking;

  @NonNull
  public final TextView viewHolderSymptomName;

  /**
   * Reachable only from bind, after both views have been found.
   */
  private ViewholderProfileActiveSymptomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vhStopTracking, @NonNull TextView viewHolderSymptomName) {
    this.rootView = rootView;
    this.vhStopTracking = vhStopTracking;
    this.viewHolderSymptomName = viewHolderSymptomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileActiveSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileActiveSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when asked; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_profile_active_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileActiveSymptomsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.vhStopTracking;
      TextView vhStopTracking = ViewBindings.findChildViewById(rootView, id);
      if (vhStopTracking == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomName;
      TextView viewHolderSymptomName = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewholderProfileActiveSymptomsBinding((ConstraintLayout) rootView, vhStopTracking,
          viewHolderSymptomName);
    }
    // If both ids are absent the message names vhStopTracking, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
