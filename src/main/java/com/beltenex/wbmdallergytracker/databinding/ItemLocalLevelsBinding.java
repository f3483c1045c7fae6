/*
 * Holds the item_local_levels layout, whose root is a CardView, together with its five ID-bearing
 * children so callers can reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by ID, checks that it is present and calls
 * the private constructor. Callers that already hold an inflated view call bind directly. getRoot
 * returns the card so it can be added to a parent or handed to a list adapter.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class ItemLocalLevelsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout levelLayout;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightArrowImage;

  @NonNull
  public final TextView titleText;

  private ItemLocalLevelsBinding(@NonNull CardView rootView, @NonNull RelativeLayout levelLayout,
      @NonNull TextView levelText, @NonNull ProgressBar progressBar,
      @NonNull ImageView rightArrowImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.progressBar = progressBar;
    this.rightArrowImage = rightArrowImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout parameters
    // for the root from that parent, while the actual adding is left to the next step; when
    // attachToParent is true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_local_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalLevelsBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, so a missing one can be reported.
    String missingId;
    // The labeled block is left at the first null lookup, so only the first missing view in this
    // order is named; for example, a layout lacking both level_text and title_text fails with
    // "Missing required view with ID: levelText".
    missingId: {
      missingId = "levelLayout";
      RelativeLayout levelLayout = rootView.findViewById(R.id.level_layout);
      if (levelLayout == null) {
        break missingId;
      }

      missingId = "levelText";
      TextView levelText = rootView.findViewById(R.id.level_text);
      if (levelText == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rightArrowImage";
      ImageView rightArrowImage = rootView.findViewById(R.id.right_arrow_image);
      if (rightArrowImage == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ItemLocalLevelsBinding((CardView) rootView, levelLayout, levelText, progressBar,
          rightArrowImage, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
