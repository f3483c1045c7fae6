/*
 * Holds the progress_bar layout, whose root is a RelativeLayout, together with the LinearLayout
 * found at the ID layout. Both inflate overloads delegate to bind, which returns the binding or
 * fails on a missing child.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private ProgressBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // With only one child there is no chain of lookups, so the missing-name check is done inline.
    LinearLayout layout = rootView.findViewById(R.id.layout);
    if (layout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layout"));
    }
    // The root must be a RelativeLayout, or the cast throws a ClassCastException.
    return new ProgressBarBinding((RelativeLayout) rootView, layout);
  }
}
