/*
 * Binds the progress_bar_layout layout, a LinearLayout root with one ProgressBar child. Each
 * inflate overload hands the inflated root to bind, which looks up the bar by id and either
 * returns a new binding or throws a NullPointerException carrying the bar's resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar lhdSearchListProgress;

  private ProgressBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar lhdSearchListProgress) {
    this.rootView = rootView;
    this.lhdSearchListProgress = lhdSearchListProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater so that bind gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lhd_search_list_progress;
      ProgressBar lhdSearchListProgress = ViewBindings.findChildViewById(rootView, id);
      if (lhdSearchListProgress == null) {
        break missingId;
      }

      return new ProgressBarLayoutBinding((LinearLayout) rootView, lhdSearchListProgress);
    }
    // Only reached after the break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
