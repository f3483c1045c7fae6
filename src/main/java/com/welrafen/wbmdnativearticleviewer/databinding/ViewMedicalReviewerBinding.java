/*
 * Binds the medical-reviewer layout, holding its root LinearLayout and a custom-font text view
 * found by id. Both inflate overloads inflate the layout and hand it to bind. bind throws a
 * NullPointerException with the missing view's resource name when the text view is absent, so a
 * returned binding never holds null.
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

public final class ViewMedicalReviewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView reviewText;

  private ViewMedicalReviewerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView reviewText) {
    this.rootView = rootView;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicalReviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicalReviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below attaches and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_medical_reviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicalReviewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.review_text;
      CustomFontTextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ViewMedicalReviewerBinding((LinearLayout) rootView, reviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
