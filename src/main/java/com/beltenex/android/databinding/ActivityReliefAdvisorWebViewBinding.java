/*
 * Binds a RelativeLayout-rooted layout that holds a WebView and a ProgressBar. inflate builds
 * R.layout.activity_relief_advisor_web_view, and bind finds both children by id before the private
 * constructor stores them. Callers reach both views through the public fields and place getRoot()
 * on screen.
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

public final class ActivityReliefAdvisorWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView reliefAdvisorWebview;

  private ActivityReliefAdvisorWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView reliefAdvisorWebview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reliefAdvisorWebview = reliefAdvisorWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReliefAdvisorWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReliefAdvisorWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_relief_advisor_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReliefAdvisorWebViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // progressBar is checked before the WebView, so if both were missing the error would name
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relief_advisor_webview;
      WebView reliefAdvisorWebview = ViewBindings.findChildViewById(rootView, id);
      if (reliefAdvisorWebview == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the cast still needs the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityReliefAdvisorWebViewBinding((RelativeLayout) rootView, progressBar,
          reliefAdvisorWebview);
    }
    // Builds the error text from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
