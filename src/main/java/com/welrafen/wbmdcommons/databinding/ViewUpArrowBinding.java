/*
 * Holds the up-arrow layout, whose only view is a Triangle root, so upArrow and getRoot return the
 * same object. inflate optionally adds the root to the parent and then delegates to bind, which
 * only checks for null and casts.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdcommons.R;
import com.welrafen.wbmdcommons.customviews.Triangle;

public final class ViewUpArrowBinding implements ViewBinding {
  @NonNull
  private final Triangle rootView;

  @NonNull
  public final Triangle upArrow;

  private ViewUpArrowBinding(@NonNull Triangle rootView, @NonNull Triangle upArrow) {
    this.rootView = rootView;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public Triangle getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the Triangle as the return value while still taking the
    // parent's layout params.
    View root = inflater.inflate(R.layout.view_up_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpArrowBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the layout root is a Triangle.
    Triangle upArrow = (Triangle) rootView;

    return new ViewUpArrowBinding((Triangle) rootView, upArrow);
  }
}
