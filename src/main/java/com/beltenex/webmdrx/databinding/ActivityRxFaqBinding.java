/*
 * Binds the FAQ layout, a FrameLayout root with one WebView that bind requires by id and otherwise
 * reports as missing by name.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ActivityRxFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewRxFaq;

  private ActivityRxFaqBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewRxFaq) {
    this.rootView = rootView;
    this.webViewRxFaq = webViewRxFaq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRxFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRxFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, which throws if it is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_rx_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRxFaqBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only view a failure can name is the WebView.
    missingId: {
      id = R.id.web_view_rx_faq;
      WebView webViewRxFaq = ViewBindings.findChildViewById(rootView, id);
      if (webViewRxFaq == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityRxFaqBinding((FrameLayout) rootView, webViewRxFaq);
    }
    // Reached only through the break, when id still holds the WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
