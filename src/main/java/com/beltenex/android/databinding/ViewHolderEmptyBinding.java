/*
 * Wraps the view_holder_empty layout, whose root LinearLayout is the only view it exposes.
 * Inflation goes through bind, which does no child lookups, so it fails only on a null root or on
 * a root that is not a LinearLayout.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.android.R;

public final class ViewHolderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  private ViewHolderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.view_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentWrapper is the root itself, so getRoot and contentWrapper return the same object.
    LinearLayout contentWrapper = (LinearLayout) rootView;

    return new ViewHolderEmptyBinding((LinearLayout) rootView, contentWrapper);
  }
}
