/*
 * Binds the progress_bar_layout tree, a LinearLayout root holding one ProgressBar, and exposes
 * that bar as lhdSearchListProgress. inflate builds the tree and passes it to bind, which finds
 * the bar by id or throws, naming the missing id.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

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
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The id is set before the lookup, so the break leaves it pointing at the missing view for
      // the error message.
      id = R.id.lhd_search_list_progress;
      ProgressBar lhdSearchListProgress = ViewBindings.findChildViewById(rootView, id);
      if (lhdSearchListProgress == null) {
        break missingId;
      }

      // The root cast happens only after the bar is found; a root other than LinearLayout fails
      // here with ClassCastException.
      return new ProgressBarLayoutBinding((LinearLayout) rootView, lhdSearchListProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
