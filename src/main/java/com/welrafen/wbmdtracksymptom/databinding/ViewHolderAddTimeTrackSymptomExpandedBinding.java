/*
 * Gives typed access to the add-time text, remove icon and TimePicker of one inflated expanded
 * time layout. The inflate overloads inflate the layout and hand its root to bind. bind looks up
 * the three children by id in declared order and passes them to the private constructor. It throws
 * with the first missing id's name, so every instance holds all three views.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ViewHolderAddTimeTrackSymptomExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAnoterTime;

  @NonNull
  public final ImageView removeCurrentTimeImg;

  /**
   * Holds a framework TimePicker; a view with this id of another type makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TimePicker trackSymptomTimePicker;

  private ViewHolderAddTimeTrackSymptomExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAnoterTime, @NonNull ImageView removeCurrentTimeImg,
      @NonNull TimePicker trackSymptomTimePicker) {
    this.rootView = rootView;
    this.addAnoterTime = addAnoterTime;
    this.removeCurrentTimeImg = removeCurrentTimeImg;
    this.trackSymptomTimePicker = trackSymptomTimePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAddTimeTrackSymptomExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAddTimeTrackSymptomExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a given parent still shapes the
    // root's layout params. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_add_time_track_symptom_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAddTimeTrackSymptomExpandedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addAnoterTime;
      TextView addAnoterTime = ViewBindings.findChildViewById(rootView, id);
      if (addAnoterTime == null) {
        break missingId;
      }

      // Each lookup overwrites id before testing, so after a break id holds the id that failed.
      id = R.id.removeCurrentTimeImg;
      ImageView removeCurrentTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeCurrentTimeImg == null) {
        break missingId;
      }

      id = R.id.trackSymptomTimePicker;
      TimePicker trackSymptomTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (trackSymptomTimePicker == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast still throws if the root is not a
      // ConstraintLayout.
      return new ViewHolderAddTimeTrackSymptomExpandedBinding((ConstraintLayout) rootView,
          addAnoterTime, removeCurrentTimeImg, trackSymptomTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
