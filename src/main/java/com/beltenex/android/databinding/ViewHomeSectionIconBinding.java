/*
 * Binds the home section icon layout, whose root LinearLayout also fills the card field. bind
 * looks up the icon and the label by id and stores them, and both inflate overloads end there. A
 * missing child stops binding with an exception naming its id.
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

public final class ViewHomeSectionIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view itself, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout homeSymptomCheckerCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView textViewLabel;

  private ViewHomeSectionIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeSymptomCheckerCard, @NonNull ImageView icon,
      @NonNull CustomFontTextView textViewLabel) {
    this.rootView = rootView;
    this.homeSymptomCheckerCard = homeSymptomCheckerCard;
    this.icon = icon;
    this.textViewLabel = textViewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSectionIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params, and adding happens through addView.
   * That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewHomeSectionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_section_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSectionIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The root is cast before any lookup, so a wrong root type throws ClassCastException even when
    // both children exist. After that the icon is checked before the label, and the first one
    // absent is the one named.
    missingId: {
      LinearLayout homeSymptomCheckerCard = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_view_label;
      CustomFontTextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      return new ViewHomeSectionIconBinding((LinearLayout) rootView, homeSymptomCheckerCard, icon,
          textViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
