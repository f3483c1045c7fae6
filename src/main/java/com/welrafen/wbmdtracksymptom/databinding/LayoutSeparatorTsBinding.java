/*
 * Binds a layout whose whole content is one ImageView separator, so there are no children to look
 * up and no public view fields. bind only checks the root for null and casts it.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdtracksymptom.R;

public final class LayoutSeparatorTsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutSeparatorTsBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeparatorTsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the separator gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeparatorTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; the manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_separator_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeparatorTsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation: a null root gives a
    // NullPointerException whose message is rootView, and a root that is not an ImageView fails on
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSeparatorTsBinding((ImageView) rootView);
  }
}
