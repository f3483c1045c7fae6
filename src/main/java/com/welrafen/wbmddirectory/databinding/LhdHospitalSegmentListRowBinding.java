/*
 * Gives typed access to a hospital segment row: a LinearLayout root holding an arrow ImageView, a
 * specialty-name TextView and an inner LinearLayout row. inflate builds the tree and passes it to
 * bind. bind finds each of the three children by id, in order, and either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

/**
 * A view binding class for the <strong>lhd_hospital_segment_list_row.xml</strong> layout.
 *
 * This class provides references to all views in the layout that are either given an 'id' in the layout xml file, or are required to be bound by the data binding expressions within the
 * layout file.
 */
@SuppressWarnings("ALL")
public final class LhdHospitalSegmentListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hospitalSegmentArrowImage;

  @NonNull
  public final TextView hospitalSegmentRowSpecialtyName;

  /**
   * Unlike the root, this row is a descendant found by its own id, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout hospitalSegmentRowSpecialtyNameRow;

  private LhdHospitalSegmentListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hospitalSegmentArrowImage,
      @NonNull TextView hospitalSegmentRowSpecialtyName,
      @NonNull LinearLayout hospitalSegmentRowSpecialtyNameRow) {
    this.rootView = rootView;
    this.hospitalSegmentArrowImage = hospitalSegmentArrowImage;
    this.hospitalSegmentRowSpecialtyName = hospitalSegmentRowSpecialtyName;
    this.hospitalSegmentRowSpecialtyNameRow = hospitalSegmentRowSpecialtyNameRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhdHospitalSegmentListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LhdHospitalSegmentListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so parent only supplies layout params. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.lhd_hospital_segment_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LhdHospitalSegmentListRowBinding.bind(root);
  }

  @NonNull
  public static LhdHospitalSegmentListRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared error path. id always names the lookup that was last
    // attempted.
    missingId: {
      id = R.id.hospital_segment_arrow_image;
      ImageView hospitalSegmentArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (hospitalSegmentArrowImage == null) {
        break missingId;
      }

      id = R.id.hospital_segment_row_specialty_name;
      TextView hospitalSegmentRowSpecialtyName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalSegmentRowSpecialtyName == null) {
        break missingId;
      }

      // The inner row is looked up among the root's descendants, so it must be a child view and
      // cannot be the root itself.
      id = R.id.hospital_segment_row_specialty_name_row;
      LinearLayout hospitalSegmentRowSpecialtyNameRow = ViewBindings.findChildViewById(rootView, id);
      if (hospitalSegmentRowSpecialtyNameRow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LhdHospitalSegmentListRowBinding((LinearLayout) rootView,
          hospitalSegmentArrowImage, hospitalSegmentRowSpecialtyName,
          hospitalSegmentRowSpecialtyNameRow);
    }
    // Builds the exception message from the resource name of the id that failed. For example, a
    // missing arrow image yields a message naming hospital_segment_arrow_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
