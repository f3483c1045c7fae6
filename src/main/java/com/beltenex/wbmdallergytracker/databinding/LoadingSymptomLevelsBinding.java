/*
 * Holds the loading_symptom_levels layout, rooted in a LinearLayout, with three nested
 * LinearLayouts found by ID. Both inflate overloads inflate the layout and finish through bind.
 * bind checks the three children in turn, throws a NullPointerException naming the first one
 * missing, and otherwise builds the instance whose fields callers use.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class LoadingSymptomLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondLevelLayout;

  @NonNull
  public final LinearLayout thirdLevelLayout;

  @NonNull
  public final LinearLayout topLevelsLayout;

  private LoadingSymptomLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondLevelLayout, @NonNull LinearLayout thirdLevelLayout,
      @NonNull LinearLayout topLevelsLayout) {
    this.rootView = rootView;
    this.secondLevelLayout = secondLevelLayout;
    this.thirdLevelLayout = thirdLevelLayout;
    this.topLevelsLayout = topLevelsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSymptomLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingSymptomLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the root is added to it only
    // when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.loading_symptom_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSymptomLevelsBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, so a missing one can be reported.
    String missingId;
    // Lookups go second, third, then top, and stop at the first null; with top_levels_layout as
    // the only missing view, the message is "Missing required view with ID: topLevelsLayout".
    missingId: {
      missingId = "secondLevelLayout";
      LinearLayout secondLevelLayout = rootView.findViewById(R.id.second_level_layout);
      if (secondLevelLayout == null) {
        break missingId;
      }

      missingId = "thirdLevelLayout";
      LinearLayout thirdLevelLayout = rootView.findViewById(R.id.third_level_layout);
      if (thirdLevelLayout == null) {
        break missingId;
      }

      missingId = "topLevelsLayout";
      LinearLayout topLevelsLayout = rootView.findViewById(R.id.top_levels_layout);
      if (topLevelsLayout == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a LinearLayout fails the
      // cast with a ClassCastException.
      return new LoadingSymptomLevelsBinding((LinearLayout) rootView, secondLevelLayout,
          thirdLevelLayout, topLevelsLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
