/*
 * Binds the search-tips layout, whose only exposed view is the root LinearLayout itself, so no
 * child lookup is needed. inflate creates the tree and bind wraps it, and both fields end up
 * pointing at the same object.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_search_tips.xml layout
 */
public final class ViewHolderSearchTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  private ViewHolderSearchTipsBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderSearchTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchTipsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts without error and produce a binding
    // whose NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentWrapper is the root, so changes made through either field act on the same
    // LinearLayout.
    return new ViewHolderSearchTipsBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
