/*
 * Binds the saved_results_layout layout: a LinearLayout root with a MaterialButton, an ImageView,
 * two nested LinearLayouts, a RecyclerView and a TextView. bind resolves all six children by id in
 * the order of the fields and passes them to the private constructor, so a binding exists only
 * when every view is present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beltenex.android.R;

public final class SavedResultsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addMedicalTeamBtn;

  @NonNull
  public final ImageView iconNoResults;

  @NonNull
  public final LinearLayout noSavedResultsProfile;

  @NonNull
  public final RecyclerView savedRecyclerView;

  @NonNull
  public final LinearLayout subTextviewCustomNoResult;

  @NonNull
  public final TextView subTextviewNoResults;

  private SavedResultsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addMedicalTeamBtn, @NonNull ImageView iconNoResults,
      @NonNull LinearLayout noSavedResultsProfile, @NonNull RecyclerView savedRecyclerView,
      @NonNull LinearLayout subTextviewCustomNoResult, @NonNull TextView subTextviewNoResults) {
    this.rootView = rootView;
    this.addMedicalTeamBtn = addMedicalTeamBtn;
    this.iconNoResults = iconNoResults;
    this.noSavedResultsProfile = noSavedResultsProfile;
    this.savedRecyclerView = savedRecyclerView;
    this.subTextviewCustomNoResult = subTextviewCustomNoResult;
    this.subTextviewNoResults = subTextviewNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root. When attachToParent is true, addView
    // is called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.saved_results_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedResultsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path: a null result breaks out with
    // id set to the view just searched. For example, if the RecyclerView and the TextView are both
    // absent, the message names saved_recycler_view because it is searched first.
    missingId: {
      id = R.id.add_medical_team_btn;
      // The lookup's result is assigned straight to MaterialButton, so a view of another class
      // under this id throws ClassCastException here instead of taking the missing-view path.
      MaterialButton addMedicalTeamBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMedicalTeamBtn == null) {
        break missingId;
      }

      id = R.id.icon_no_results;
      ImageView iconNoResults = ViewBindings.findChildViewById(rootView, id);
      if (iconNoResults == null) {
        break missingId;
      }

      id = R.id.no_saved_results_profile;
      LinearLayout noSavedResultsProfile = ViewBindings.findChildViewById(rootView, id);
      if (noSavedResultsProfile == null) {
        break missingId;
      }

      id = R.id.saved_recycler_view;
      RecyclerView savedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_textview_custom_no_result;
      LinearLayout subTextviewCustomNoResult = ViewBindings.findChildViewById(rootView, id);
      if (subTextviewCustomNoResult == null) {
        break missingId;
      }

      id = R.id.sub_textview_no_results;
      TextView subTextviewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (subTextviewNoResults == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new SavedResultsLayoutBinding((LinearLayout) rootView, addMedicalTeamBtn,
          iconNoResults, noSavedResultsProfile, savedRecyclerView, subTextviewCustomNoResult,
          subTextviewNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
