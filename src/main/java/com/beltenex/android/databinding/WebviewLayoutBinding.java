/*
 * Binds the web view screen layout, whose RelativeLayout root holds a progress bar and a WebView.
 * The inflate overloads build that tree and pass it to bind, which confirms both children and
 * returns a binding, or throws naming the first child not found.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class WebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself; bind takes it from the root instead of a child lookup.
   */
  @NonNull
  public final RelativeLayout pillIdSearchResultParentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webviewLayoutWebview;

  private WebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pillIdSearchResultParentView, @NonNull ProgressBar progressBar,
      @NonNull WebView webviewLayoutWebview) {
    this.rootView = rootView;
    this.pillIdSearchResultParentView = pillIdSearchResultParentView;
    this.progressBar = progressBar;
    this.webviewLayoutWebview = webviewLayoutWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, gives the root its layout parameters; attaching happens
    // separately below and requires that parent be non-null.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast requires a RelativeLayout root and throws ClassCastException otherwise, before
      // either child is searched for.
      RelativeLayout pillIdSearchResultParentView = (RelativeLayout) rootView;

      // The progress bar is checked first, so when both children are absent the exception names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview_layout_webview;
      WebView webviewLayoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayoutWebview == null) {
        break missingId;
      }

      return new WebviewLayoutBinding((RelativeLayout) rootView, pillIdSearchResultParentView,
          progressBar, webviewLayoutWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
