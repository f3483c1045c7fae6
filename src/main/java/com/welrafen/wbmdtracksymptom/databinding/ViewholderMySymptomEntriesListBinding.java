/*
 * Holds typed references to the views of the symptom-entry card layout, so a list item can be
 * filled without repeated view lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind resolves each of the eight child ids in a fixed order
 * and only then calls the private constructor. Every field is therefore set once and is non-null
 * for the life of the object, and getRoot returns the card for the caller to place.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welrafen.wbmdtracksymptom.R;

public final class ViewholderMySymptomEntriesListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View viewHolderHandle;

  @NonNull
  public final TextView viewHolderSymptomEntryActionEdit;

  @NonNull
  public final TextView viewHolderSymptomEntryDate;

  @NonNull
  public final TextView viewHolderSymptomEntryNotesLabel;

  @NonNull
  public final TextView viewHolderSymptomEntryNotesText;

  @NonNull
  public final TextView viewHolderSymptomEntrySeverity;

  @NonNull
  public final TextView viewHolderSymptomEntryValueLabel;

  @NonNull
  public final TextView viewHolderSymptomEntryValueText;

  /**
   * Private, so bind is the only way to build an instance, which is what keeps every stored
   * reference non-null.
   */
  private ViewholderMySymptomEntriesListBinding(@NonNull MaterialCardView rootView,
      @NonNull View viewHolderHandle, @NonNull TextView viewHolderSymptomEntryActionEdit,
      @NonNull TextView viewHolderSymptomEntryDate,
      @NonNull TextView viewHolderSymptomEntryNotesLabel,
      @NonNull TextView viewHolderSymptomEntryNotesText,
      @NonNull TextView viewHolderSymptomEntrySeverity,
      @NonNull TextView viewHolderSymptomEntryValueLabel,
      @NonNull TextView viewHolderSymptomEntryValueText) {
    this.rootView = rootView;
    this.viewHolderHandle = viewHolderHandle;
    this.viewHolderSymptomEntryActionEdit = viewHolderSymptomEntryActionEdit;
    this.viewHolderSymptomEntryDate = viewHolderSymptomEntryDate;
    this.viewHolderSymptomEntryNotesLabel = viewHolderSymptomEntryNotesLabel;
    this.viewHolderSymptomEntryNotesText = viewHolderSymptomEntryNotesText;
    this.viewHolderSymptomEntrySeverity = viewHolderSymptomEntrySeverity;
    this.viewHolderSymptomEntryValueLabel = viewHolderSymptomEntryValueLabel;
    this.viewHolderSymptomEntryValueText = viewHolderSymptomEntryValueText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMySymptomEntriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the card's own layout_ attributes have no parent to
    // resolve against; use the three-argument form with the intended parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMySymptomEntriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.viewholder_my_symptom_entries_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMySymptomEntriesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run from the handle through the value text, and each stores its id before
      // searching so that a failure can report it.
      id = R.id.view_holder_handle;
      View viewHolderHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderHandle == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntryActionEdit;
      TextView viewHolderSymptomEntryActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryActionEdit == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntryDate;
      TextView viewHolderSymptomEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryDate == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntryNotesLabel;
      TextView viewHolderSymptomEntryNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryNotesLabel == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntryNotesText;
      TextView viewHolderSymptomEntryNotesText = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryNotesText == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntrySeverity;
      TextView viewHolderSymptomEntrySeverity = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntrySeverity == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntryValueLabel;
      TextView viewHolderSymptomEntryValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryValueLabel == null) {
        break missingId;
      }

      id = R.id.viewHolderSymptomEntryValueText;
      TextView viewHolderSymptomEntryValueText = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryValueText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a MaterialCardView.
      return new ViewholderMySymptomEntriesListBinding((MaterialCardView) rootView, viewHolderHandle,
          viewHolderSymptomEntryActionEdit, viewHolderSymptomEntryDate,
          viewHolderSymptomEntryNotesLabel, viewHolderSymptomEntryNotesText,
          viewHolderSymptomEntrySeverity, viewHolderSymptomEntryValueLabel,
          viewHolderSymptomEntryValueText);
    }
    // id still holds the first id that failed, in lookup order: if both the handle and the date
    // view are missing, the message names view_holder_handle, since that lookup runs first and
    // breaks out; getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
