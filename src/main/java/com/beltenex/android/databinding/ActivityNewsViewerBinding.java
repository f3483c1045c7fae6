/*
 * Wraps the news-viewer layout in a binding that holds only its LinearLayout root, with no child
 * fields and no lookups.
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

public final class ActivityNewsViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNewsViewerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_news_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsViewerBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is the only guard against a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a LinearLayout throws ClassCastException here.
    return new ActivityNewsViewerBinding((LinearLayout) rootView);
  }
}
