/*
 * Binds the content_web_view layout, whose root is a RelativeLayout holding a WebView. inflate
 * builds the tree and passes it to bind, which exposes the root twice, as getRoot and as
 * contentWebView, plus the one WebView found by ID.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltenex.com.consumerauthentication.R;

public final class ContentWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentWebView;

  @NonNull
  public final WebView forgotPasswordWebView;

  private ContentWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentWebView, @NonNull WebView forgotPasswordWebView) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.forgotPasswordWebView = forgotPasswordWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebViewBinding bind(@NonNull View rootView) {
    // contentWebView is the root view itself, not a child, so this field and getRoot return the
    // same object.
    RelativeLayout contentWebView = (RelativeLayout) rootView;

    // With only one lookup, the missing-ID report is done inline instead of through a labeled
    // block.
    int id = R.id.forgot_password_web_view;
    WebView forgotPasswordWebView = ViewBindings.findChildViewById(rootView, id);
    if (forgotPasswordWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast throws ClassCastException if the inflated root is of another type.
    return new ContentWebViewBinding((RelativeLayout) rootView, contentWebView,
        forgotPasswordWebView);
  }
}
