/*
 * Wraps the view_holder_rss_feed_header layout and exposes its root LinearLayout both through
 * getRoot and as contentWrapper. Both inflate overloads end in bind. bind looks up no children, so
 * it fails only on a null root or a root that is not a LinearLayout.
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

public final class ViewHolderRssFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  private ViewHolderRssFeedHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderRssFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRssFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is this layout's root, not the parent, before any
    // manual attach.
    View root = inflater.inflate(R.layout.view_holder_rss_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRssFeedHeaderBinding bind(@NonNull View rootView) {
    // Throws with the message rootView instead of reaching the cast with a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same LinearLayout.
    LinearLayout contentWrapper = (LinearLayout) rootView;

    return new ViewHolderRssFeedHeaderBinding((LinearLayout) rootView, contentWrapper);
  }
}
