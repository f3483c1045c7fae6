/*
 * Binds the disclaimer layout: a LinearLayout root that holds the disclaimer text and a second
 * CustomFontTextView exposed as expandHideLinkTextView. bind resolves both children in order and
 * passes them to the private constructor, so a returned binding always has both fields set. A
 * layout lacking either view ends in a NullPointerException that names it.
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

public final class ViewDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView disclaimerTextView;

  @NonNull
  public final CustomFontTextView expandHideLinkTextView;

  private ViewDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView disclaimerTextView,
      @NonNull CustomFontTextView expandHideLinkTextView) {
    this.rootView = rootView;
    this.disclaimerTextView = disclaimerTextView;
    this.expandHideLinkTextView = expandHideLinkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout itself. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisclaimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.disclaimer_text_view;
      CustomFontTextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the shared error path report the right
      // view. If disclaimer_text_view is found but this one is not, id still holds
      // expand_hide_link_text_view when control breaks out.
      id = R.id.expand_hide_link_text_view;
      CustomFontTextView expandHideLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandHideLinkTextView == null) {
        break missingId;
      }

      return new ViewDisclaimerBinding((LinearLayout) rootView, disclaimerTextView,
          expandHideLinkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
