/*
 * Wraps one inflated sc_question_row layout so callers reach its RelativeLayout root, the
 * choice_title text view and the selected_icon image through typed fields instead of repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind, which resolves
 * the two children and fails fast with the missing view's resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ScQuestionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choiceTitle;

  @NonNull
  public final ImageView selectedIcon;

  private ScQuestionRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView choiceTitle,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.choiceTitle = choiceTitle;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but returns the
    // layout's own root rather than parent, which is what bind needs; attaching is a separate
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScQuestionRowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in field order, so only the first missing view is reported: with choice_title
    // present and selected_icon absent, the message names selected_icon.
    missingId: {
      id = R.id.choice_title;
      TextView choiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceTitle == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ScQuestionRowBinding((RelativeLayout) rootView, choiceTitle, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
