/*
 * Gives typed access to the name, severity and time text views of one inflated card for an active
 * symptom, plus the card itself. The inflate overloads pass the new root to bind. bind takes the
 * root as homeCardScreening, then finds the three text views by id and builds the instance through
 * the private constructor. A missing id makes bind throw.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ViewholderActiveTrackSymptomsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView; both fields refer to one view.
   */
  @NonNull
  public final CardView homeCardScreening;

  @NonNull
  public final TextView symptomName;

  /**
   * Typed as AppCompatTextView rather than TextView, so a view with this id that is a plain
   * TextView fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView symptomSeverity;

  @NonNull
  public final AppCompatTextView symptomTime;

  private ViewholderActiveTrackSymptomsBinding(@NonNull CardView rootView,
      @NonNull CardView homeCardScreening, @NonNull TextView symptomName,
      @NonNull AppCompatTextView symptomSeverity, @NonNull AppCompatTextView symptomTime) {
    this.rootView = rootView;
    this.homeCardScreening = homeCardScreening;
    this.symptomName = symptomName;
    this.symptomSeverity = symptomSeverity;
    this.symptomTime = symptomTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderActiveTrackSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderActiveTrackSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the next lines add the root to parent when asked, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.viewholder_active_track_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderActiveTrackSymptomsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any id is checked. id is not yet assigned here, but every break below follows an
      // assignment.
      CardView homeCardScreening = (CardView) rootView;

      id = R.id.symptom_name;
      TextView symptomName = ViewBindings.findChildViewById(rootView, id);
      if (symptomName == null) {
        break missingId;
      }

      id = R.id.symptom_severity;
      AppCompatTextView symptomSeverity = ViewBindings.findChildViewById(rootView, id);
      if (symptomSeverity == null) {
        break missingId;
      }

      id = R.id.symptom_time;
      AppCompatTextView symptomTime = ViewBindings.findChildViewById(rootView, id);
      if (symptomTime == null) {
        break missingId;
      }

      return new ViewholderActiveTrackSymptomsBinding((CardView) rootView, homeCardScreening,
          symptomName, symptomSeverity, symptomTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
