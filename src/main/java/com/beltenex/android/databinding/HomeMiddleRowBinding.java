/*
 * Wraps the home_middle_row layout, whose root is a LinearLayout, and exposes its label and an
 * inner LinearLayout as fields. Both inflate overloads inflate the layout detached and then go
 * through bind, which looks up each required child by id and throws if one is absent, so a binding
 * object only ever holds views that were found.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class HomeMiddleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView lhdLabel;

  @NonNull
  public final LinearLayout lhdLl;

  private HomeMiddleRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView lhdLabel, @NonNull LinearLayout lhdLl) {
    this.rootView = rootView;
    this.lhdLabel = lhdLabel;
    this.lhdLl = lhdLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMiddleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMiddleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the root take layout params
    // from parent while bind still receives the root itself. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.home_middle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMiddleRowBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.lhd_label;
      CustomFontTextView lhdLabel = ViewBindings.findChildViewById(rootView, id);
      if (lhdLabel == null) {
        break missingId;
      }

      id = R.id.lhd_ll;
      LinearLayout lhdLl = ViewBindings.findChildViewById(rootView, id);
      if (lhdLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeMiddleRowBinding((LinearLayout) rootView, lhdLabel, lhdLl);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
