/*
 * Wraps a layout whose root is itself a TextView. The root and the overlayText field therefore
 * refer to the same view. inflate optionally attaches the root to a parent and then calls bind,
 * which only casts the root and needs no child lookups.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdcommons.R;

public final class ViewRoundedBackgroundTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView overlayText;

  private ViewRoundedBackgroundTextBinding(@NonNull TextView rootView,
      @NonNull TextView overlayText) {
    this.rootView = rootView;
    this.overlayText = overlayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedBackgroundTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundedBackgroundTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given without attaching so the TextView gets the parent's layout params;
    // attaching happens next only if requested.
    View root = inflater.inflate(R.layout.view_rounded_background_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedBackgroundTextBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed, because the overlay text is the root itself. A non-TextView root
    // throws ClassCastException here.
    TextView overlayText = (TextView) rootView;

    return new ViewRoundedBackgroundTextBinding((TextView) rootView, overlayText);
  }
}
