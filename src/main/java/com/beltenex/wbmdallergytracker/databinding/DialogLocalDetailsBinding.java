/*
 * Binds the dialog_local_details layout, whose RelativeLayout root holds a ProgressBar, a
 * FrameLayout and four TextViews for title, description, level and level number. inflate creates
 * the view tree and hands it to bind, which checks the six ids in a fixed order. bind either
 * builds an immutable binding from them or throws, naming the first id it could not find.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class DialogLocalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView levelNumberText;

  @NonNull
  public final FrameLayout levelProgressCircle;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this; four parameters are TextViews, so swapping two in that call would
   * compile and bind the wrong text.
   */
  private DialogLocalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull TextView descriptionText,
      @NonNull TextView levelNumberText, @NonNull FrameLayout levelProgressCircle,
      @NonNull TextView levelText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.descriptionText = descriptionText;
    this.levelNumberText = levelNumberText;
    this.levelProgressCircle = levelProgressCircle;
    this.levelText = levelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.dialog_local_details, parent, false);
    // parent must be non-null when this is true, since it receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocalDetailsBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // A break leaves missingId naming the view just looked up. For example, if level_text is
    // absent, the walk stops with missingId set to levelText, title_text is never searched, and
    // the message ends in levelText.
    missingId: {
      missingId = "circularProgressBar";
      ProgressBar circularProgressBar = rootView.findViewById(R.id.circular_progress_bar);
      if (circularProgressBar == null) {
        break missingId;
      }

      missingId = "descriptionText";
      TextView descriptionText = rootView.findViewById(R.id.description_text);
      if (descriptionText == null) {
        break missingId;
      }

      missingId = "levelNumberText";
      TextView levelNumberText = rootView.findViewById(R.id.level_number_text);
      if (levelNumberText == null) {
        break missingId;
      }

      missingId = "levelProgressCircle";
      FrameLayout levelProgressCircle = rootView.findViewById(R.id.level_progress_circle);
      if (levelProgressCircle == null) {
        break missingId;
      }

      missingId = "levelText";
      TextView levelText = rootView.findViewById(R.id.level_text);
      if (levelText == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new DialogLocalDetailsBinding((RelativeLayout) rootView, circularProgressBar,
          descriptionText, levelNumberText, levelProgressCircle, levelText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
