/*
 * Gives typed access to the symptom-name text and a separator view in one inflated add-new-symptom
 * row. The inflate overloads hand the new root to bind. bind finds both views by id, name first,
 * and builds the instance through the private constructor, throwing if either is missing.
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

public final class ViewholderAddnewTracksymptomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newSymptomName;

  /**
   * Typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View notAllergySeparator;

  private ViewholderAddnewTracksymptomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newSymptomName, @NonNull View notAllergySeparator) {
    this.rootView = rootView;
    this.newSymptomName = newSymptomName;
    this.notAllergySeparator = notAllergySeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddnewTracksymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddnewTracksymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the root is added to parent below only when
    // asked, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_addnew_tracksymptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAddnewTracksymptomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.newSymptomName;
      TextView newSymptomName = ViewBindings.findChildViewById(rootView, id);
      if (newSymptomName == null) {
        break missingId;
      }

      id = R.id.notAllergySeparator;
      // View needs no narrower cast, so this lookup fails only when the id is absent.
      View notAllergySeparator = ViewBindings.findChildViewById(rootView, id);
      if (notAllergySeparator == null) {
        break missingId;
      }

      return new ViewholderAddnewTracksymptomBinding((ConstraintLayout) rootView, newSymptomName,
          notAllergySeparator);
    }
    // The message uses the resource name rather than the int, for example ending in
    // id/notAllergySeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
