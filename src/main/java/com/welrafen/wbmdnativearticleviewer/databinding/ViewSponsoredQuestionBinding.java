/*
 * Binds the sponsored-question layout to typed fields: a nested LinearLayout, a right arrow image
 * and three custom font text views. `inflate` builds R.layout.view_sponsored_question and passes
 * the root to `bind`. `bind` resolves the five children in a fixed order and stops at the first
 * missing one. Lookups search only within the given root, so the ids right_arrow and
 * text_sponsored_by, which other layouts also use, resolve to this layout's own views.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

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
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewSponsoredQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout layoutTextSingle;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final CustomFontTextView textFromBeltenex;

  @NonNull
  public final CustomFontTextView textSingle;

  @NonNull
  public final CustomFontTextView textSponsoredBy;

  private ViewSponsoredQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTextSingle, @NonNull ImageView rightArrow,
      @NonNull CustomFontTextView textFromBeltenex, @NonNull CustomFontTextView textSingle,
      @NonNull CustomFontTextView textSponsoredBy) {
    this.rootView = rootView;
    this.layoutTextSingle = layoutTextSingle;
    this.rightArrow = rightArrow;
    this.textFromBeltenex = textFromBeltenex;
    this.textSingle = textSingle;
    this.textSponsoredBy = textSponsoredBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static ViewSponsoredQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSponsoredQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // explicitly just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sponsored_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSponsoredQuestionBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // The check order is layout_text_single, right_arrow, text_from_beltenex, text_single, then
    // text_sponsored_by. id holds the one being checked, so after a break the message names the
    // earliest missing child. For example, if text_single and text_sponsored_by are both absent,
    // text_single is reported.
    missingId: {
      id = R.id.layout_text_single;
      LinearLayout layoutTextSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSingle == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.text_from_beltenex;
      CustomFontTextView textFromBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (textFromBeltenex == null) {
        break missingId;
      }

      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      id = R.id.text_sponsored_by;
      CustomFontTextView textSponsoredBy = ViewBindings.findChildViewById(rootView, id);
      if (textSponsoredBy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type throws ClassCastException at
      // this cast.
      return new ViewSponsoredQuestionBinding((LinearLayout) rootView, layoutTextSingle, rightArrow,
          textFromBeltenex, textSingle, textSponsoredBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
