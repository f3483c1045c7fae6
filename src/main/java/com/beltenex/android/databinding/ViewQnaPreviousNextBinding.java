/*
 * Binds the previous/next layout, keeping a bottom rule, two images and two CustomFontTextView
 * labels in final fields alongside the root LinearLayout. Both inflate overloads inflate the view
 * detached and then call bind, so every instance comes from the same lookup path. If any of the
 * five children is missing, binding stops with an exception naming that view's resource.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class ViewQnaPreviousNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomRule;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePrevious;

  @NonNull
  public final CustomFontTextView textNext;

  @NonNull
  public final CustomFontTextView textPrevious;

  private ViewQnaPreviousNextBinding(@NonNull LinearLayout rootView, @NonNull View bottomRule,
      @NonNull ImageView imageNext, @NonNull ImageView imagePrevious,
      @NonNull CustomFontTextView textNext, @NonNull CustomFontTextView textPrevious) {
    this.rootView = rootView;
    this.bottomRule = bottomRule;
    this.imageNext = imageNext;
    this.imagePrevious = imagePrevious;
    this.textNext = textNext;
    this.textPrevious = textPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQnaPreviousNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added with addView after a
   * detached inflate.
   */
  @NonNull
  public static ViewQnaPreviousNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qna_previous_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQnaPreviousNextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Looks up five views in a fixed order: bottom rule, next image, previous image, next text,
    // previous text. The first null leaves id on that view. Example: if only text_previous is
    // missing, the four earlier lookups succeed and the message names text_previous.
    missingId: {
      id = R.id.bottom_rule;
      View bottomRule = ViewBindings.findChildViewById(rootView, id);
      if (bottomRule == null) {
        break missingId;
      }

      id = R.id.image_next;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.image_previous;
      ImageView imagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (imagePrevious == null) {
        break missingId;
      }

      id = R.id.text_next;
      CustomFontTextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_previous;
      CustomFontTextView textPrevious = ViewBindings.findChildViewById(rootView, id);
      if (textPrevious == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A wrong root type therefore
      // surfaces as ClassCastException only when all five children were found.
      return new ViewQnaPreviousNextBinding((LinearLayout) rootView, bottomRule, imageNext,
          imagePrevious, textNext, textPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
