/*
 * Binds the show/hide link layout to typed fields. `inflate` builds the view tree from
 * R.layout.view_show_hide_link, attaches it to the parent if asked, and passes the root to `bind`.
 * `bind` finds the two text views by id and stores them, with the root, in an object that never
 * changes them afterwards. `bind` can also be called directly on a root that is already inflated.
 * Both paths run the same checks and throw the same exception when a child is missing.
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

public final class ViewShowHideLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView linkTextView;

  @NonNull
  public final CustomFontTextView targetContentTextView;

  private ViewShowHideLinkBinding(@NonNull LinearLayout rootView,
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

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ViewShowHideLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowHideLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here the parent only supplies layout params.
    // Attaching happens just below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_show_hide_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowHideLinkBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if link_text_view is found but target_content_text_view is not, the
    // message names target_content_text_view.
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

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ViewShowHideLinkBinding((LinearLayout) rootView, linkTextView,
          targetContentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
