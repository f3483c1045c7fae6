/*
 * Binds the layout_profile_edit_master_segment layout: a ConstraintLayout root holding two
 * TextViews and an ImageView. The inflate overloads create the tree and call bind. bind casts the
 * root, then finds the three children in order and throws on the first one missing. The root is
 * exposed both as getRoot() and as segementEditProfileRootView.
 */
package com.beltenex.android.databinding;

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

import com.beltenex.android.R;

public final class LayoutProfileEditMasterSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root by a cast rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout segementEditProfileRootView;

  @NonNull
  public final TextView segmentEditProfileDisplayName;

  @NonNull
  public final ImageView segmentEditProfileImageView;

  @NonNull
  public final TextView segmentEditProfileValue;

  private LayoutProfileEditMasterSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout segementEditProfileRootView,
      @NonNull TextView segmentEditProfileDisplayName,
      @NonNull ImageView segmentEditProfileImageView, @NonNull TextView segmentEditProfileValue) {
    this.rootView = rootView;
    this.segementEditProfileRootView = segementEditProfileRootView;
    this.segmentEditProfileDisplayName = segmentEditProfileDisplayName;
    this.segmentEditProfileImageView = segmentEditProfileImageView;
    this.segmentEditProfileValue = segmentEditProfileValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditMasterSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditMasterSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters, and a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_profile_edit_master_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditMasterSegmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check. No break can occur before id is first
      // assigned, so id always holds a value when the code after the block reads it.
      ConstraintLayout segementEditProfileRootView = (ConstraintLayout) rootView;

      id = R.id.segmentEditProfileDisplayName;
      TextView segmentEditProfileDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (segmentEditProfileDisplayName == null) {
        break missingId;
      }

      id = R.id.segmentEditProfileImageView;
      ImageView segmentEditProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (segmentEditProfileImageView == null) {
        break missingId;
      }

      id = R.id.segmentEditProfileValue;
      TextView segmentEditProfileValue = ViewBindings.findChildViewById(rootView, id);
      if (segmentEditProfileValue == null) {
        break missingId;
      }

      return new LayoutProfileEditMasterSegmentBinding((ConstraintLayout) rootView,
          segementEditProfileRootView, segmentEditProfileDisplayName, segmentEditProfileImageView,
          segmentEditProfileValue);
    }
    // The message names the ID of whichever lookup broke out of the block. For example, if the
    // image view is missing, it names segmentEditProfileImageView, and the value view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
