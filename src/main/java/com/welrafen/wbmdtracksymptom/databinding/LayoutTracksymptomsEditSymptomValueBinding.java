/*
 * Gives typed access to the value edit text and its surrounding text input layout in one inflated
 * symptom-value layout. Inflating goes through inflate, which passes the new root to bind. bind
 * finds both children by id, in that order, and builds the instance through the private
 * constructor, throwing if either is absent.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrafen.wbmdtracksymptom.R;

public final class LayoutTracksymptomsEditSymptomValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputFieldValue;

  @NonNull
  public final TextInputLayout symptomInputValueField;

  private LayoutTracksymptomsEditSymptomValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputFieldValue,
      @NonNull TextInputLayout symptomInputValueField) {
    this.rootView = rootView;
    this.inputFieldValue = inputFieldValue;
    this.symptomInputValueField = symptomInputValueField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTracksymptomsEditSymptomValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTracksymptomsEditSymptomValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tracksymptoms_edit_symptom_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTracksymptomsEditSymptomValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inputFieldValue;
      // Looked up first, so if the layout lacks both ids the error names inputFieldValue, not
      // symptomInputValueField.
      TextInputEditText inputFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldValue == null) {
        break missingId;
      }

      id = R.id.symptomInputValueField;
      TextInputLayout symptomInputValueField = ViewBindings.findChildViewById(rootView, id);
      if (symptomInputValueField == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new LayoutTracksymptomsEditSymptomValueBinding((ConstraintLayout) rootView,
          inputFieldValue, symptomInputValueField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
