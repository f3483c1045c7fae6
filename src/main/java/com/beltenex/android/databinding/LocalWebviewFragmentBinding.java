/*
 * Binds the local web view layout: a RelativeLayout root holding a FrameLayout for ad content, a
 * WebView and a ProgressBar. inflate creates the tree from R.layout.local_webview_fragment, and
 * bind looks up the three views in order. Callers get typed, non-null references, or a
 * NullPointerException naming the first absent ID.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LocalWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  /**
   * The WebView is only referenced here; loading content and configuring it are left to the
   * caller.
   */
  @NonNull
  public final WebView localWebview;

  @NonNull
  public final ProgressBar progressBar;

  private LocalWebviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull WebView localWebview,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.localWebview = localWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalWebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.local_webview;
      WebView localWebview = ViewBindings.findChildViewById(rootView, id);
      if (localWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LocalWebviewFragmentBinding((RelativeLayout) rootView, adContentFrame, localWebview,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
