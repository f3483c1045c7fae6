/*
 * Binds the symptom-entry detail layout, rooted at a ConstraintLayout, to six text views covering
 * an edit action, notes, severity and a value, plus the root itself as entryLayout. Both inflate
 * methods produce the view tree and hand it to bind, which checks the six children in a fixed
 * order and throws a NullPointerException naming the first one that is absent. The private
 * constructor runs only after every lookup has succeeded.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class LayoutEntryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because the root element is this layout and bind casts it rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout entryLayout;

  @NonNull
  public final TextView viewHolderSymptomEntryActionEdit;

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
   * Every argument has already been null-checked in bind, so the public fields can be read without
   * null checks.
   */
  private LayoutEntryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entryLayout, @NonNull TextView viewHolderSymptomEntryActionEdit,
      @NonNull TextView viewHolderSymptomEntryNotesLabel,
      @NonNull TextView viewHolderSymptomEntryNotesText,
      @NonNull TextView viewHolderSymptomEntrySeverity,
      @NonNull TextView viewHolderSymptomEntryValueLabel,
      @NonNull TextView viewHolderSymptomEntryValueText) {
    this.rootView = rootView;
    this.entryLayout = entryLayout;
    this.viewHolderSymptomEntryActionEdit = viewHolderSymptomEntryActionEdit;
    this.viewHolderSymptomEntryNotesLabel = viewHolderSymptomEntryNotesLabel;
    this.viewHolderSymptomEntryNotesText = viewHolderSymptomEntryNotesText;
    this.viewHolderSymptomEntrySeverity = viewHolderSymptomEntrySeverity;
    this.viewHolderSymptomEntryValueLabel = viewHolderSymptomEntryValueLabel;
    this.viewHolderSymptomEntryValueText = viewHolderSymptomEntryValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the entry is neither attached nor sized against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_entry_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if for example both viewHolderSymptomEntryNotesText and
    // viewHolderSymptomEntrySeverity are missing, the first break fires at NotesText and only that
    // id is reported.
    missingId: {
      // Cast before any lookup and with no id assignment; a root that is not a ConstraintLayout
      // throws ClassCastException before any child is checked.
      ConstraintLayout entryLayout = (ConstraintLayout) rootView;

      id = R.id.viewHolderSymptomEntryActionEdit;
      // findChildViewById searches beneath the root, so these ids must sit on descendants, not on
      // the root view.
      TextView viewHolderSymptomEntryActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderSymptomEntryActionEdit == null) {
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

      // rootView is cast a second time here; both casts yield the same object as entryLayout.
      return new LayoutEntryDetailBinding((ConstraintLayout) rootView, entryLayout,
          viewHolderSymptomEntryActionEdit, viewHolderSymptomEntryNotesLabel,
          viewHolderSymptomEntryNotesText, viewHolderSymptomEntrySeverity,
          viewHolderSymptomEntryValueLabel, viewHolderSymptomEntryValueText);
    }
    // id at this point is the first id whose lookup returned null, turned into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
