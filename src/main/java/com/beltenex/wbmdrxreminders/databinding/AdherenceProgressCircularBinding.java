/*
 * Binds the adherence_progress_circular layout by looking up its three required children, two
 * TextViews and a ProgressBar, under a ConstraintLayout root. Both inflate overloads inflate the
 * layout without attaching it and end in bind. bind either returns a binding in which every view
 * was found or throws, naming the first missing id.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class AdherenceProgressCircularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adherenceText;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final TextView timeText;

  private AdherenceProgressCircularBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adherenceText, @NonNull ProgressBar circularProgressBar,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.adherenceText = adherenceText;
    this.circularProgressBar = circularProgressBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root view, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AdherenceProgressCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdherenceProgressCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view; a given parent still supplies layout
    // parameters, and the view is added by hand below.
    View root = inflater.inflate(R.layout.adherence_progress_circular, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdherenceProgressCircularBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both adherence_text and time_text are absent, the message
    // names adherence_text.
    missingId: {
      id = R.id.adherence_text;
      TextView adherenceText = ViewBindings.findChildViewById(rootView, id);
      if (adherenceText == null) {
        break missingId;
      }

      id = R.id.circular_progress_bar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AdherenceProgressCircularBinding((ConstraintLayout) rootView, adherenceText,
          circularProgressBar, timeText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
