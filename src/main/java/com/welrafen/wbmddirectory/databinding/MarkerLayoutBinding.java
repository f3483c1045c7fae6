/*
 * Wraps the marker_layout view: a LinearLayout root with address, doctor name and specialty
 * TextViews and a RatingBar. bind finds each required child by id, and the first absent child
 * stops the lookup with an error naming that id. inflate builds the layout detached, adds it to
 * the parent only on request, and then calls bind. The root itself is kept twice, as rootView and
 * as markerLayoutRoot.
 */
package com.welrafen.wbmddirectory.databinding;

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

import com.welrafen.wbmddirectory.R;

public final class MarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerAddress;

  @NonNull
  public final TextView markerDoctorName;

  /**
   * The same object as rootView, exposed under the layout's own id name.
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
    // With attachToParent false the parent only provides layout parameters. When attaching, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path. id keeps
    // the last id tried, so it names the missing child.
    missingId: {
      id = R.id.marker_address;
      // Searches among rootView's descendants for this id and returns null when none is found.
      TextView markerAddress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddress == null) {
        break missingId;
      }

      id = R.id.marker_doctor_name;
      TextView markerDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (markerDoctorName == null) {
        break missingId;
      }

      // The root is used as it is rather than looked up. A root that is not a LinearLayout fails
      // with ClassCastException.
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

      return new MarkerLayoutBinding((LinearLayout) rootView, markerAddress, markerDoctorName,
          markerLayoutRoot, markerRatingBar, markerSpecialty);
    }
    // getResourceName gives the full resource name, so a missing specialty view is reported as
    // "Missing required view with ID: " followed by the package prefix and "id/marker_specialty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
