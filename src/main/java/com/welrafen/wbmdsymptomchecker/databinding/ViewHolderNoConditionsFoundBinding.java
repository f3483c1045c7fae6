/*
 * Binds the no-conditions-found layout and exposes its image and two text views as typed fields on
 * a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up each child
 * in a fixed order and either returns a fully populated binding or throws, so a held instance
 * never has a null field.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_no_conditions_found.xml layout
 */
public final class ViewHolderNoConditionsFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewNoConditions;

  @NonNull
  public final CustomFontTextView textViewAddMoreSymptoms;

  @NonNull
  public final CustomFontTextView textViewNoConditionsFound;

  private ViewHolderNoConditionsFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewNoConditions,
      @NonNull CustomFontTextView textViewAddMoreSymptoms,
      @NonNull CustomFontTextView textViewNoConditionsFound) {
    this.rootView = rootView;
    this.imageViewNoConditions = imageViewNoConditions;
    this.textViewAddMoreSymptoms = textViewAddMoreSymptoms;
    this.textViewNoConditionsFound = textViewNoConditionsFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNoConditionsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNoConditionsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Attaching happens only
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_no_conditions_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNoConditionsFoundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below, with id still
    // holding the id that was not found. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.image_view_no_conditions;
      ImageView imageViewNoConditions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoConditions == null) {
        break missingId;
      }

      id = R.id.text_view_add_more_symptoms;
      CustomFontTextView textViewAddMoreSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddMoreSymptoms == null) {
        break missingId;
      }

      id = R.id.text_view_no_conditions_found;
      CustomFontTextView textViewNoConditionsFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoConditionsFound == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so calling bind on a view with another root type
      // throws ClassCastException even when all three children exist.
      return new ViewHolderNoConditionsFoundBinding((RelativeLayout) rootView,
          imageViewNoConditions, textViewAddMoreSymptoms, textViewNoConditionsFound);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // text_view_add_more_symptoms gives a message ending in id/text_view_add_more_symptoms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
