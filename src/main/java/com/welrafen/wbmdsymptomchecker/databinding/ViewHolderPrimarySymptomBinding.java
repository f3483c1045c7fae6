/*
 * Binds a primary-symptom row made of a radio button and its text label under a RelativeLayout
 * root. inflate creates the tree and bind resolves the two children by id. The binding is returned
 * only if both exist; otherwise bind throws with the name of the first missing id.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_primary_symptom.xml layout
 */
public final class ViewHolderPrimarySymptomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView radioText;

  private ViewHolderPrimarySymptomBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView radioText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioText = radioText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPrimarySymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPrimarySymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row rather than the parent. When
    // attachToParent is true the row is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_holder_primary_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPrimarySymptomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_text;
      TextView radioText = ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even after both children were found.
      return new ViewHolderPrimarySymptomBinding((RelativeLayout) rootView, radioButton, radioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
