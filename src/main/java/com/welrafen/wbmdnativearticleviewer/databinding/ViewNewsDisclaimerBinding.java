/*
 * Binds the news-disclaimer layout, keeping its root LinearLayout and a custom-font text view
 * under text_single. Both inflate overloads inflate the layout and delegate to bind. bind throws a
 * NullPointerException with the resource name when the text view is missing, so callers get either
 * a complete binding or an exception.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewNewsDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewNewsDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller places the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; only the addView below attaches, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_news_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsDisclaimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewNewsDisclaimerBinding((LinearLayout) rootView, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
