/*
 * Wraps the LHD web-view layout: a FrameLayout root holding one WebView. inflate builds the tree
 * and passes it to bind, which fails with the WebView's resource name if that view is absent.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentLhdWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView lhdWebView;

  private FragmentLhdWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebView lhdWebView) {
    this.rootView = rootView;
    this.lhdWebView = lhdWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters here. Attachment is done below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_lhd_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdWebViewBinding bind(@NonNull View rootView) {
    // The WebView is searched for under the root, so it must be a descendant of the FrameLayout
    // and not the root itself.
    int id = R.id.lhd_web_view;
    WebView lhdWebView = ViewBindings.findChildViewById(rootView, id);
    if (lhdWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's outer view is not a FrameLayout.
    return new FragmentLhdWebViewBinding((FrameLayout) rootView, lhdWebView);
  }
}
