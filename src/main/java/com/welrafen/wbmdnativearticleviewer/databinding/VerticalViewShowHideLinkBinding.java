/*
 * Gives typed access to the vertical_view_show_hide_link layout, whose root is a ConstraintLayout:
 * two dividers, a link text, a plus icon and a target content text. inflate builds the tree and
 * bind resolves five descendant IDs in order. bind exposes the root twice, as rootView and as
 * sourceLayout. It returns a fully filled binding or throws an exception naming the first ID that
 * is absent.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class VerticalViewShowHideLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 and divider2 are plain Views, so their lookups accept any view class with those IDs.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CustomFontTextView linkTextView;

  @NonNull
  public final ImageView plusIcon;

  /**
   * This refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final CustomFontTextView targetContentTextView;

  private VerticalViewShowHideLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull CustomFontTextView linkTextView,
      @NonNull ImageView plusIcon, @NonNull ConstraintLayout sourceLayout,
      @NonNull CustomFontTextView targetContentTextView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.linkTextView = linkTextView;
    this.plusIcon = plusIcon;
    this.sourceLayout = sourceLayout;
    this.targetContentTextView = targetContentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalViewShowHideLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalViewShowHideLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the inflated ConstraintLayout rather than the parent. The addView call
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vertical_view_show_hide_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalViewShowHideLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider_1, divider_2, link_text_view, plus_icon,
    // target_content_text_view. For example, if plus_icon and target_content_text_view are both
    // missing, the exception names plus_icon.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      CustomFontTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.plus_icon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The root view itself is the source layout
      ConstraintLayout sourceLayout = (ConstraintLayout) rootView;

      // target_content_text_view is searched only among descendants, so the root cannot satisfy
      // this lookup.
      id = R.id.target_content_text_view;
      CustomFontTextView targetContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetContentTextView == null) {
        break missingId;
      }

      // The root is passed as both rootView and sourceLayout, so the two fields always point to
      // one view.
      return new VerticalViewShowHideLinkBinding((ConstraintLayout) rootView, divider1, divider2,
          linkTextView, plusIcon, sourceLayout, targetContentTextView);
    }
    // id holds the ID of the lookup that failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
