/*
 * Binds the view_qna_show_hide_link layout, which holds a link text view and a target content text
 * view under a LinearLayout root. inflate builds the tree and defers to bind; bind resolves the
 * link first, then the target, and throws naming the first id it cannot find. The class sets no
 * listeners or visibility; it only hands out the two views through public final fields.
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

public final class ViewQnaShowHideLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView linkTextView;

  @NonNull
  public final CustomFontTextView targetContentTextView;

  private ViewQnaShowHideLinkBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView linkTextView, @NonNull CustomFontTextView targetContentTextView) {
    this.rootView = rootView;
    this.linkTextView = linkTextView;
    this.targetContentTextView = targetContentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQnaShowHideLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQnaShowHideLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for a detached view; it is passed so the inflater can build layout params
    // for the root.
    View root = inflater.inflate(R.layout.view_qna_show_hide_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQnaShowHideLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup overwrites id before testing, so after a break it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.link_text_view;
      CustomFontTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.target_content_text_view;
      CustomFontTextView targetContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetContentTextView == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException.
      return new ViewQnaShowHideLinkBinding((LinearLayout) rootView, linkTextView,
          targetContentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
