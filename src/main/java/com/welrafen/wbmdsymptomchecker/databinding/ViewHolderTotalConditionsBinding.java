/*
 * Binds the total-conditions header: an info button and an understanding-your-results text view
 * inside a LinearLayout root that also serves as descriptionWrapper. bind looks up the two real
 * children in order and throws with the name of the first one missing. The inflate overloads
 * create the tree and delegate to bind.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_total_conditions.xml layout
 */
public final class ViewHolderTotalConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bestMatchInfoButton;

  /**
   * This field is the same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout descriptionWrapper;

  @NonNull
  public final CustomFontTextView textViewUnderstandingYourResults;

  private ViewHolderTotalConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bestMatchInfoButton, @NonNull LinearLayout descriptionWrapper,
      @NonNull CustomFontTextView textViewUnderstandingYourResults) {
    this.rootView = rootView;
    this.bestMatchInfoButton = bestMatchInfoButton;
    this.descriptionWrapper = descriptionWrapper;
    this.textViewUnderstandingYourResults = textViewUnderstandingYourResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTotalConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTotalConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header view itself is returned. attachToParent true adds it
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_total_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTotalConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.best_match_info_button;
      AppCompatImageView bestMatchInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchInfoButton == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so it cannot reach the missing-id path. At
      // this point id still holds best_match_info_button and is only reassigned below.
      LinearLayout descriptionWrapper = (LinearLayout) rootView;

      id = R.id.text_view_understanding_your_results;
      CustomFontTextView textViewUnderstandingYourResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnderstandingYourResults == null) {
        break missingId;
      }

      return new ViewHolderTotalConditionsBinding((LinearLayout) rootView, bestMatchInfoButton,
          descriptionWrapper, textViewUnderstandingYourResults);
    }
    // For example, with the button present but the text view absent, id is
    // R.id.text_view_understanding_your_results and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
