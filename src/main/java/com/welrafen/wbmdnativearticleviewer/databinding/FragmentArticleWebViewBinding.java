/*
 * Binds fragment_article_web_view, whose whole layout is a single WebView, so no child lookups
 * occur. bind checks for null, casts the view, and stores it as both the root and articleWebView.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdnativearticleviewer.R;

public final class FragmentArticleWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final WebView articleWebView;

  private FragmentArticleWebViewBinding(@NonNull WebView rootView, @NonNull WebView articleWebView) {
    this.rootView = rootView;
    this.articleWebView = articleWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleWebViewBinding bind(@NonNull View rootView) {
    // With no child to look up, this null check and the cast below are the only validation, in
    // place of the missing-id error the other bindings throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    WebView articleWebView = (WebView) rootView;

    return new FragmentArticleWebViewBinding((WebView) rootView, articleWebView);
  }
}
