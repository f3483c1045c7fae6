/*
 * Wraps the inflated view_holder_med_team_tutorial_step_one layout, which has a LinearLayout root,
 * and exposes its search button, current-location text view and Typewriter as typed fields.
 * Callers get an instance only through inflate or bind. inflate inflates the layout without
 * attaching it, adds the root to the parent if asked, and then hands it to bind. bind looks up
 * each child by id and throws NullPointerException naming the first id it cannot find, so a
 * returned instance never holds a null view.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.views.Typewriter;

public final class ViewHolderMedTeamTutorialStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final TextView currentLocationTextView;

  @NonNull
  public final Typewriter searchTextView;

  private ViewHolderMedTeamTutorialStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSearch, @NonNull TextView currentLocationTextView,
      @NonNull Typewriter searchTextView) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.currentLocationTextView = currentLocationTextView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view itself rather than the
    // parent, and the parent only supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_med_team_tutorial_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepOneBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the code after the labelled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.button_search;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.current_location_text_view;
      TextView currentLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationTextView == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      Typewriter searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewHolderMedTeamTutorialStepOneBinding((LinearLayout) rootView, buttonSearch,
          currentLocationTextView, searchTextView);
    }
    // Reached only through a break. The resource name has the form package:id/entry, for example
    // ending in id/search_text_view when the Typewriter is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
