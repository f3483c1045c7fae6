/*
 * Holds the loading_map layout, rooted in a RelativeLayout, with a location text, a map area typed
 * as plain View and a LinearLayout exposed as titleText. The inflate overloads inflate the layout
 * and pass the result to bind. bind resolves the three children, names the first one missing and
 * otherwise builds the binding.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class LoadingMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final View mapView;

  @NonNull
  public final LinearLayout titleText;

  private LoadingMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView locationText,
      @NonNull View mapView, @NonNull LinearLayout titleText) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.mapView = mapView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the root is attached only by the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingMapBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "locationText";
      TextView locationText = rootView.findViewById(R.id.location_text);
      if (locationText == null) {
        break missingId;
      }

      missingId = "mapView";
      View mapView = rootView.findViewById(R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      missingId = "titleText";
      // The view at title_text is taken as a LinearLayout; if the layout puts another view type at
      // that ID, the assignment throws a ClassCastException.
      LinearLayout titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new LoadingMapBinding((RelativeLayout) rootView, locationText, mapView, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
