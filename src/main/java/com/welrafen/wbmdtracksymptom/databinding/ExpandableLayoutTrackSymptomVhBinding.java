/*
 * Binds a layout whose root is itself an ExpandableLayout from the skydoves expandablelayout
 * library. bind does no child lookups: it casts the root and stores it both as the root and as the
 * expandable field. Both inflate overloads reach bind with the inflated root.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.expandablelayout.ExpandableLayout;
import com.welrafen.wbmdtracksymptom.R;

public final class ExpandableLayoutTrackSymptomVhBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final ExpandableLayout expandable;

  private ExpandableLayoutTrackSymptomVhBinding(@NonNull ExpandableLayout rootView,
      @NonNull ExpandableLayout expandable) {
    this.rootView = rootView;
    this.expandable = expandable;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableLayoutTrackSymptomVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableLayoutTrackSymptomVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_layout_track_symptom_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableLayoutTrackSymptomVhBinding bind(@NonNull View rootView) {
    // Null root fails at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the expandable layout.
    ExpandableLayout expandable = (ExpandableLayout) rootView;

    // The same object is passed twice, so getRoot() and expandable refer to one view; bind fails
    // only if rootView is null or is not an ExpandableLayout.
    return new ExpandableLayoutTrackSymptomVhBinding(expandable, expandable);
  }
}
