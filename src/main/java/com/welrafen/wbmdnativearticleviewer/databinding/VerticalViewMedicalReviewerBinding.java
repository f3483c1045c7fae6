/*
 * Gives typed access to the vertical_view_medical_reviewer layout: a LinearLayout root with a
 * divider and a review text view. Both inflate overloads end in bind. bind finds the divider and
 * then the text and builds the binding only when both are present; otherwise it throws with the
 * missing ID's name.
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

public final class VerticalViewMedicalReviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is typed as a plain View, so any view class carrying divider_1 satisfies the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final CustomFontTextView reviewText;

  private VerticalViewMedicalReviewerBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull CustomFontTextView reviewText) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalViewMedicalReviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalViewMedicalReviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the returned view is the inflated layout. Attaching happens
    // afterwards, which makes a non-null parent mandatory when attachToParent is true.
    View root = inflater.inflate(R.layout.vertical_view_medical_reviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalViewMedicalReviewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is looked up before review_text. When both are missing, the error reports
      // divider_1.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.review_text;
      CustomFontTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // This line is reached only with both views found. The cast fails if the view passed in is
      // not a LinearLayout.
      return new VerticalViewMedicalReviewerBinding((LinearLayout) rootView, divider1, reviewText);
    }
    // The name of the view that failed comes from id, which was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
