/*
 * Holds references to the marker layout: a LinearLayout root with address, doctor name and
 * specialty TextViews and a RatingBar. Both inflation and an existing root go through bind, which
 * finds the four children and also exposes the root as markerLayoutRoot. Any missing child aborts
 * with a NullPointerException naming it.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class MarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerAddress;

  @NonNull
  public final TextView markerDoctorName;

  /**
   * The same LinearLayout as rootView, so setting properties through either field changes the same
   * view.
   */
  @NonNull
  public final LinearLayout markerLayoutRoot;

  @NonNull
  public final RatingBar markerRatingBar;

  @NonNull
  public final TextView markerSpecialty;

  private MarkerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView markerAddress,
      @NonNull TextView markerDoctorName, @NonNull LinearLayout markerLayoutRoot,
      @NonNull RatingBar markerRatingBar, @NonNull TextView markerSpecialty) {
    this.rootView = rootView;
    this.markerAddress = markerAddress;
    this.markerDoctorName = markerDoctorName;
    this.markerLayoutRoot = markerLayoutRoot;
    this.markerRatingBar = markerRatingBar;
    this.markerSpecialty = markerSpecialty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marker_address;
      TextView markerAddress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddress == null) {
        break missingId;
      }

      id = R.id.marker_doctor_name;
      TextView markerDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (markerDoctorName == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches only descendants and
      // the root is not one of them.
      LinearLayout markerLayoutRoot = (LinearLayout) rootView;

      id = R.id.marker_rating_bar;
      RatingBar markerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (markerRatingBar == null) {
        break missingId;
      }

      id = R.id.marker_specialty;
      TextView markerSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (markerSpecialty == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as markerLayoutRoot.
      return new MarkerLayoutBinding((LinearLayout) rootView, markerAddress, markerDoctorName,
          markerLayoutRoot, markerRatingBar, markerSpecialty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
