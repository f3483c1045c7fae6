/*
 * Gives typed access to the time text and remove icon of one inflated time row. The inflate
 * overloads hand the new root to bind. bind finds both children by id, remove icon first, and
 * builds the instance through the private constructor. If either is missing, bind throws instead
 * of returning.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ViewHolderAddTimeTrackSymptomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns, so callers can set listeners without null checks.
   */
  @NonNull
  public final ImageView removeTimeImg;

  @NonNull
  public final TextView timeTextView;

  private ViewHolderAddTimeTrackSymptomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeTimeImg, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.removeTimeImg = removeTimeImg;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAddTimeTrackSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAddTimeTrackSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false gives the root its layout params without adding
    // it; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_add_time_track_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAddTimeTrackSymptomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.removeTimeImg;
      ImageView removeTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeTimeImg == null) {
        break missingId;
      }

      // Looked up only after removeTimeImg is found, so when both are missing the message names
      // removeTimeImg.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ViewHolderAddTimeTrackSymptomBinding((ConstraintLayout) rootView, removeTimeImg,
          timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
