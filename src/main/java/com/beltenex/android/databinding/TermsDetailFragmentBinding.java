/*
 * Holds typed references to a fragment layout's FrameLayout and WebView beneath a LinearLayout
 * root. inflate creates the view tree from its layout resource and passes the root to bind. bind
 * looks up the frame and then the WebView, and it returns the holder only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class TermsDetailFragmentBinding implements ViewBinding {
  /**
   * The fragment's LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final WebView termWebview;

  private TermsDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull WebView termWebview) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.termWebview = termWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root suitable layout params; attach is false so the root itself
    // is returned for bind.
    View root = inflater.inflate(R.layout.terms_detail_fragment, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.term_webview;
      WebView termWebview = ViewBindings.findChildViewById(rootView, id);
      if (termWebview == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout root to be a LinearLayout.
      return new TermsDetailFragmentBinding((LinearLayout) rootView, adContentFrame, termWebview);
    }
    // If the frame exists but the WebView does not, id is R.id.term_webview and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
