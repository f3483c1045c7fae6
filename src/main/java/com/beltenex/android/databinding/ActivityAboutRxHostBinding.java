/*
 * Wraps the root FrameLayout of activity_about_rx_host, which exposes no child views, so binding
 * only casts the root. The inflate overloads build the view tree detached, add it to the parent
 * when asked, then hand it to bind. getRoot returns the same FrameLayout on every call.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.android.R;

public final class ActivityAboutRxHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAboutRxHostBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutRxHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutRxHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root, not the parent, is returned, and adds
    // it by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_rx_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutRxHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAboutRxHostBinding((FrameLayout) rootView);
  }
}
