/*
 * Holds typed references to the four child views of the add-new-symptom screen, whose layout root
 * is a CoordinatorLayout rather than a ConstraintLayout. inflate builds
 * activity_track_symptoms_add_new_symptom and hands the root to bind. bind looks up the ids in
 * order and wraps the dontSeeYourSymptom include in its own binding. It either returns a complete
 * instance or throws, naming the first id not found.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ActivityTrackSymptomsAddNewSymptomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutDontSeeYourSymptomBinding dontSeeYourSymptom;

  @NonNull
  public final EditText mSearchEditText;

  @NonNull
  public final RecyclerView recyclerViewTrackSymptoms;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTrackSymptomsAddNewSymptomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutDontSeeYourSymptomBinding dontSeeYourSymptom,
      @NonNull EditText mSearchEditText, @NonNull RecyclerView recyclerViewTrackSymptoms,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dontSeeYourSymptom = dontSeeYourSymptom;
    this.mSearchEditText = mSearchEditText;
    this.recyclerViewTrackSymptoms = recyclerViewTrackSymptoms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackSymptomsAddNewSymptomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackSymptomsAddNewSymptomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's CoordinatorLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_track_symptoms_add_new_symptom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackSymptomsAddNewSymptomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if it and later views are all absent, this id is the one reported.
      id = R.id.dontSeeYourSymptom;
      View dontSeeYourSymptom = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeYourSymptom == null) {
        break missingId;
      }
      LayoutDontSeeYourSymptomBinding binding_dontSeeYourSymptom = LayoutDontSeeYourSymptomBinding.bind(dontSeeYourSymptom);

      id = R.id.mSearchEditText;
      // A view under this id that is not an EditText fails with ClassCastException rather than a
      // null.
      EditText mSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (mSearchEditText == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrackSymptoms;
      RecyclerView recyclerViewTrackSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrackSymptoms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new ActivityTrackSymptomsAddNewSymptomBinding((CoordinatorLayout) rootView,
          binding_dontSeeYourSymptom, mSearchEditText, recyclerViewTrackSymptoms, toolbar);
    }
    // Turns the numeric id left by the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
