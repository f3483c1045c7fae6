/*
 * Binds the layout_information_webview layout: a ConstraintLayout root holding a toolbar, an app
 * bar layout, a progress bar, a title TextView and a WebView. Both inflate overloads build the
 * tree and call bind. bind resolves the five children in a fixed order and throws on the first one
 * that is missing. The root is also exposed as rootLayout, so getRoot() and that field point to
 * the same object. Every field is final and non-null once construction succeeds.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beltenex.android.R;

public final class LayoutInformationWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar infoWebViewToolbar;

  @NonNull
  public final AppBarLayout loginActionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView wv1;

  private LayoutInformationWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar infoWebViewToolbar, @NonNull AppBarLayout loginActionBar,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull WebView wv1) {
    this.rootView = rootView;
    this.infoWebViewToolbar = infoWebViewToolbar;
    this.loginActionBar = loginActionBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.title = title;
    this.wv1 = wv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only provides layout parameters. The explicit addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_information_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is toolbar, app bar, progress bar, title, WebView. For example, with both
      // title and wv1 absent, the break after the title lookup leaves id equal to R.id.title, and
      // that is the name reported.
      id = R.id.info_web_view_toolbar;
      MaterialToolbar infoWebViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infoWebViewToolbar == null) {
        break missingId;
      }

      id = R.id.login_action_bar;
      AppBarLayout loginActionBar = ViewBindings.findChildViewById(rootView, id);
      if (loginActionBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it needs no lookup or null check. id keeps the last
      // searched value, R.id.progress_bar, until the title lookup replaces it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The WebView is found like any other child view. Binding only finds it and does not load
      // content.
      id = R.id.wv1;
      WebView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      // The root is cast twice, here and for rootLayout. Either cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutInformationWebviewBinding((ConstraintLayout) rootView, infoWebViewToolbar,
          loginActionBar, progressBar, rootLayout, title, wv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
