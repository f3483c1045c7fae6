/*
 * Gives typed access to the calendar icon, date input layout and date edit text of one inflated
 * date-field layout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id and calls the private constructor, so every instance comes from bind
 * with all three views present. If a view is missing, bind throws instead.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrafen.wbmdtracksymptom.R;

public final class LayoutTracksymptomsEditDateFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextInputEditText inputFieldDate;

  private LayoutTracksymptomsEditDateFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarIcon, @NonNull TextInputLayout dateInputLayout,
      @NonNull TextInputEditText inputFieldDate) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.dateInputLayout = dateInputLayout;
    this.inputFieldDate = inputFieldDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTracksymptomsEditDateFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTracksymptomsEditDateFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and attaching is done below, so
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_tracksymptoms_edit_date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTracksymptomsEditDateFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarIcon;
      // A null here leaves id set to calendarIcon, so the throw below names that view and the
      // later ids are never looked up.
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.dateInputLayout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.inputFieldDate;
      TextInputEditText inputFieldDate = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldDate == null) {
        break missingId;
      }

      return new LayoutTracksymptomsEditDateFieldBinding((ConstraintLayout) rootView, calendarIcon,
          dateInputLayout, inputFieldDate);
    }
    // Turns the int id into its resource name, giving a message ending like id/dateInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
