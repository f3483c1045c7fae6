/*
 * Binds the item_loading_symptom_levels layout, whose LinearLayout root holds a LinearLayout with
 * ID layout and a View with ID view1. inflate inflates and optionally attaches, then bind finds
 * both by ID and throws NullPointerException naming the first missing one.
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

public final class ItemLoadingSymptomLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView unless the root itself carries R.id.layout, in which case findViewById
   * returns the root and both fields hold the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View view1;

  private ItemLoadingSymptomLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull View view1) {
    this.rootView = rootView;
    this.layout = layout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingSymptomLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingSymptomLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_symptom_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingSymptomLevelsBinding bind(@NonNull View rootView) {
    // Each lookup records its binding field name so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      // layout is looked up before view1, so when both are absent the message names only layout.
      id = R.id.layout;
      missingId = "layout";
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.view1;
      missingId = "view1";
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemLoadingSymptomLevelsBinding((LinearLayout) rootView, layout, view1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
