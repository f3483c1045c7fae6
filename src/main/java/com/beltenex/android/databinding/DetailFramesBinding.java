/*
 * Holds typed references to the views of the detail_frames layout: a RelativeLayout root with two
 * FrameLayouts and a nested RelativeLayout. Both inflate overloads lead into bind. bind looks up
 * each child by ID and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding has every field non-null.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class DetailFramesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final RelativeLayout mapLayout;

  private DetailFramesBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContentFrame,
      @NonNull FrameLayout frameTop, @NonNull RelativeLayout mapLayout) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.frameTop = frameTop;
    this.mapLayout = mapLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching but still lets the parent supply layout
    // params, and the view is added by hand below. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.detail_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFramesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out of the block with id still holding the
    // missing view's ID, and the later lookups are skipped.
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DetailFramesBinding((RelativeLayout) rootView, adContentFrame, frameTop,
          mapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
