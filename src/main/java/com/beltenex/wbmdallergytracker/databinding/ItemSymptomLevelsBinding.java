/*
 * Holds the item_symptom_levels layout, rooted in a LinearLayout, with a nested layout, two text
 * views and five level views typed only as View. Either inflate overload inflates the layout and
 * delegates to bind. bind looks up all eight children, reports the first one that is missing and
 * otherwise passes them to the private constructor. Callers read the public fields to fill the
 * symptom title and level text and to change the five level views.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class ItemSymptomLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View levelFive;

  @NonNull
  public final View levelFour;

  @NonNull
  public final View levelOne;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View levelThree;

  @NonNull
  public final View levelTwo;

  @NonNull
  public final TextView symptomTitleText;

  private ItemSymptomLevelsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull View levelFive, @NonNull View levelFour, @NonNull View levelOne,
      @NonNull TextView levelText, @NonNull View levelThree, @NonNull View levelTwo,
      @NonNull TextView symptomTitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.levelFive = levelFive;
    this.levelFour = levelFour;
    this.levelOne = levelOne;
    this.levelText = levelText;
    this.levelThree = levelThree;
    this.levelTwo = levelTwo;
    this.symptomTitleText = symptomTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from the parent but is not attached here; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_symptom_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomLevelsBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, so a missing one can be reported.
    String missingId;
    // The order of the lookups decides which name appears in the error, because the block is left
    // at the first null. For example, if level_one and level_two were both missing, levelOne is
    // looked up first and the message reads "Missing required view with ID: levelOne".
    missingId: {
      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "levelFive";
      // The five level views are typed as plain View, so any view class at these IDs passes the
      // lookup, and the binding exposes only View methods for them.
      View levelFive = rootView.findViewById(R.id.level_five);
      if (levelFive == null) {
        break missingId;
      }

      missingId = "levelFour";
      View levelFour = rootView.findViewById(R.id.level_four);
      if (levelFour == null) {
        break missingId;
      }

      missingId = "levelOne";
      View levelOne = rootView.findViewById(R.id.level_one);
      if (levelOne == null) {
        break missingId;
      }

      missingId = "levelText";
      TextView levelText = rootView.findViewById(R.id.level_text);
      if (levelText == null) {
        break missingId;
      }

      missingId = "levelThree";
      View levelThree = rootView.findViewById(R.id.level_three);
      if (levelThree == null) {
        break missingId;
      }

      missingId = "levelTwo";
      View levelTwo = rootView.findViewById(R.id.level_two);
      if (levelTwo == null) {
        break missingId;
      }

      missingId = "symptomTitleText";
      TextView symptomTitleText = rootView.findViewById(R.id.symptom_title_text);
      if (symptomTitleText == null) {
        break missingId;
      }

      // The binding is built only when every lookup above returned non-null; a root that is not a
      // LinearLayout fails the cast with a ClassCastException.
      return new ItemSymptomLevelsBinding((LinearLayout) rootView, layout, levelFive, levelFour,
          levelOne, levelText, levelThree, levelTwo, symptomTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
