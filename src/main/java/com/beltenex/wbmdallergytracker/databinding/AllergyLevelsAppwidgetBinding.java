/*
 * Holds typed references to the views of the allergy_levels_appwidget layout: a RelativeLayout
 * root, a city/state header, a heading, and a ProgressBar with several TextViews for each of dust,
 * grass, mold, ragweed and tree. Both inflate overloads end in bind, which looks up each required
 * id under the given root in a fixed order. If all are found, bind passes them to the private
 * constructor; if any is absent, it throws. The fields are final and set once, so callers read
 * views through them and getRoot and never need to search again.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an object exists.
 */
public final class AllergyLevelsAppwidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView grassLevel;

  @NonNull
  public final RelativeLayout widgetCityStateRoot;

  @NonNull
  public final TextView widgetDisplayCityState;

  @NonNull
  public final ProgressBar widgetDust;

  @NonNull
  public final TextView widgetDustLevel;

  @NonNull
  public final TextView widgetDustLevelNumber;

  @NonNull
  public final TextView widgetDustText;

  @NonNull
  public final ProgressBar widgetGrass;

  @NonNull
  public final TextView widgetGrassLevelNumber;

  @NonNull
  public final TextView widgetGrassText;

  @NonNull
  public final ProgressBar widgetMold;

  @NonNull
  public final TextView widgetMoldLevel;

  @NonNull
  public final TextView widgetMoldLevelNumber;

  @NonNull
  public final TextView widgetMoldText;

  @NonNull
  public final ProgressBar widgetRagweed;

  @NonNull
  public final TextView widgetRagweedLevel;

  @NonNull
  public final TextView widgetRagweedLevelNumber;

  @NonNull
  public final TextView widgetRagweedText;

  @NonNull
  public final TextView widgetTodaysAllergyLevels;

  @NonNull
  public final ProgressBar widgetTree;

  @NonNull
  public final TextView widgetTreeLevel;

  @NonNull
  public final TextView widgetTreeLevelNumber;

  @NonNull
  public final TextView widgetTreeText;

  @NonNull
  public final RelativeLayout widgetWidgetRoot;

  /**
   * Only bind calls this, after checking each argument for null; many neighbouring parameters
   * share a type, so a swapped argument in that call would still compile and silently bind the
   * wrong view.
   */
  private AllergyLevelsAppwidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView grassLevel, @NonNull RelativeLayout widgetCityStateRoot,
      @NonNull TextView widgetDisplayCityState, @NonNull ProgressBar widgetDust,
      @NonNull TextView widgetDustLevel, @NonNull TextView widgetDustLevelNumber,
      @NonNull TextView widgetDustText, @NonNull ProgressBar widgetGrass,
      @NonNull TextView widgetGrassLevelNumber, @NonNull TextView widgetGrassText,
      @NonNull ProgressBar widgetMold, @NonNull TextView widgetMoldLevel,
      @NonNull TextView widgetMoldLevelNumber, @NonNull TextView widgetMoldText,
      @NonNull ProgressBar widgetRagweed, @NonNull TextView widgetRagweedLevel,
      @NonNull TextView widgetRagweedLevelNumber, @NonNull TextView widgetRagweedText,
      @NonNull TextView widgetTodaysAllergyLevels, @NonNull ProgressBar widgetTree,
      @NonNull TextView widgetTreeLevel, @NonNull TextView widgetTreeLevelNumber,
      @NonNull TextView widgetTreeText, @NonNull RelativeLayout widgetWidgetRoot) {
    this.rootView = rootView;
    this.grassLevel = grassLevel;
    this.widgetCityStateRoot = widgetCityStateRoot;
    this.widgetDisplayCityState = widgetDisplayCityState;
    this.widgetDust = widgetDust;
    this.widgetDustLevel = widgetDustLevel;
    this.widgetDustLevelNumber = widgetDustLevelNumber;
    this.widgetDustText = widgetDustText;
    this.widgetGrass = widgetGrass;
    this.widgetGrassLevelNumber = widgetGrassLevelNumber;
    this.widgetGrassText = widgetGrassText;
    this.widgetMold = widgetMold;
    this.widgetMoldLevel = widgetMoldLevel;
    this.widgetMoldLevelNumber = widgetMoldLevelNumber;
    this.widgetMoldText = widgetMoldText;
    this.widgetRagweed = widgetRagweed;
    this.widgetRagweedLevel = widgetRagweedLevel;
    this.widgetRagweedLevelNumber = widgetRagweedLevelNumber;
    this.widgetRagweedText = widgetRagweedText;
    this.widgetTodaysAllergyLevels = widgetTodaysAllergyLevels;
    this.widgetTree = widgetTree;
    this.widgetTreeLevel = widgetTreeLevel;
    this.widgetTreeLevelNumber = widgetTreeLevelNumber;
    this.widgetTreeText = widgetTreeText;
    this.widgetWidgetRoot = widgetWidgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object bind received, already known to be a RelativeLayout because bind cast it before
    // construction.
    return rootView;
  }

  @NonNull
  public static AllergyLevelsAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout parameters from, so
    // any layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when false,
   * the inflater uses parent only to build the root's layout parameters.
   */
  @NonNull
  public static AllergyLevelsAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than
    // parent, which is the view bind must search; parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.allergy_levels_appwidget, parent, false);
    // Adding after inflation gives the same tree as attaching during inflation while keeping a
    // handle on the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one from inflate; the root must be a
   * RelativeLayout, or the final cast throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static AllergyLevelsAppwidgetBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves it holding the name of the
    // view not found; only a full pass reaches the return, and every break falls to the throw. For
    // example, if both widget_dust and widget_tree are absent, the walk stops at widgetDust and
    // the message ends in widgetDust, never reaching the tree ids.
    missingId: {
      missingId = "grassLevel";
      // findViewById checks rootView and all its descendants, so an id may sit at any depth; a
      // view of the wrong type under a correct id fails with ClassCastException here rather than
      // at the null check.
      TextView grassLevel = rootView.findViewById(R.id.grass_level);
      if (grassLevel == null) {
        break missingId;
      }

      missingId = "widgetCityStateRoot";
      RelativeLayout widgetCityStateRoot = rootView.findViewById(R.id.widget_city_state_root);
      if (widgetCityStateRoot == null) {
        break missingId;
      }

      missingId = "widgetDisplayCityState";
      TextView widgetDisplayCityState = rootView.findViewById(R.id.widget_display_city_state);
      if (widgetDisplayCityState == null) {
        break missingId;
      }

      missingId = "widgetDust";
      ProgressBar widgetDust = rootView.findViewById(R.id.widget_dust);
      if (widgetDust == null) {
        break missingId;
      }

      missingId = "widgetDustLevel";
      TextView widgetDustLevel = rootView.findViewById(R.id.widget_dust_level);
      if (widgetDustLevel == null) {
        break missingId;
      }

      missingId = "widgetDustLevelNumber";
      TextView widgetDustLevelNumber = rootView.findViewById(R.id.widget_dust_level_number);
      if (widgetDustLevelNumber == null) {
        break missingId;
      }

      missingId = "widgetDustText";
      TextView widgetDustText = rootView.findViewById(R.id.widget_dust_text);
      if (widgetDustText == null) {
        break missingId;
      }

      missingId = "widgetGrass";
      ProgressBar widgetGrass = rootView.findViewById(R.id.widget_grass);
      if (widgetGrass == null) {
        break missingId;
      }

      missingId = "widgetGrassLevelNumber";
      TextView widgetGrassLevelNumber = rootView.findViewById(R.id.widget_grass_level_number);
      if (widgetGrassLevelNumber == null) {
        break missingId;
      }

      missingId = "widgetGrassText";
      TextView widgetGrassText = rootView.findViewById(R.id.widget_grass_text);
      if (widgetGrassText == null) {
        break missingId;
      }

      missingId = "widgetMold";
      ProgressBar widgetMold = rootView.findViewById(R.id.widget_mold);
      if (widgetMold == null) {
        break missingId;
      }

      missingId = "widgetMoldLevel";
      TextView widgetMoldLevel = rootView.findViewById(R.id.widget_mold_level);
      if (widgetMoldLevel == null) {
        break missingId;
      }

      missingId = "widgetMoldLevelNumber";
      TextView widgetMoldLevelNumber = rootView.findViewById(R.id.widget_mold_level_number);
      if (widgetMoldLevelNumber == null) {
        break missingId;
      }

      missingId = "widgetMoldText";
      TextView widgetMoldText = rootView.findViewById(R.id.widget_mold_text);
      if (widgetMoldText == null) {
        break missingId;
      }

      missingId = "widgetRagweed";
      ProgressBar widgetRagweed = rootView.findViewById(R.id.widget_ragweed);
      if (widgetRagweed == null) {
        break missingId;
      }

      missingId = "widgetRagweedLevel";
      TextView widgetRagweedLevel = rootView.findViewById(R.id.widget_ragweed_level);
      if (widgetRagweedLevel == null) {
        break missingId;
      }

      missingId = "widgetRagweedLevelNumber";
      TextView widgetRagweedLevelNumber = rootView.findViewById(R.id.widget_ragweed_level_number);
      if (widgetRagweedLevelNumber == null) {
        break missingId;
      }

      missingId = "widgetRagweedText";
      TextView widgetRagweedText = rootView.findViewById(R.id.widget_ragweed_text);
      if (widgetRagweedText == null) {
        break missingId;
      }

      missingId = "widgetTodaysAllergyLevels";
      TextView widgetTodaysAllergyLevels = rootView.findViewById(R.id.widget_todays_allergy_levels);
      if (widgetTodaysAllergyLevels == null) {
        break missingId;
      }

      missingId = "widgetTree";
      ProgressBar widgetTree = rootView.findViewById(R.id.widget_tree);
      if (widgetTree == null) {
        break missingId;
      }

      missingId = "widgetTreeLevel";
      TextView widgetTreeLevel = rootView.findViewById(R.id.widget_tree_level);
      if (widgetTreeLevel == null) {
        break missingId;
      }

      missingId = "widgetTreeLevelNumber";
      TextView widgetTreeLevelNumber = rootView.findViewById(R.id.widget_tree_level_number);
      if (widgetTreeLevelNumber == null) {
        break missingId;
      }

      missingId = "widgetTreeText";
      TextView widgetTreeText = rootView.findViewById(R.id.widget_tree_text);
      if (widgetTreeText == null) {
        break missingId;
      }

      missingId = "widgetWidgetRoot";
      // Looked up last; because findViewById also tests rootView itself, this can be the root when
      // the root carries this id.
      RelativeLayout widgetWidgetRoot = rootView.findViewById(R.id.widget_widget_root);
      if (widgetWidgetRoot == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded, so the cast of rootView is the last thing
      // that can fail.
      return new AllergyLevelsAppwidgetBinding((RelativeLayout) rootView, grassLevel,
          widgetCityStateRoot, widgetDisplayCityState, widgetDust, widgetDustLevel,
          widgetDustLevelNumber, widgetDustText, widgetGrass, widgetGrassLevelNumber,
          widgetGrassText, widgetMold, widgetMoldLevel, widgetMoldLevelNumber, widgetMoldText,
          widgetRagweed, widgetRagweedLevel, widgetRagweedLevelNumber, widgetRagweedText,
          widgetTodaysAllergyLevels, widgetTree, widgetTreeLevel, widgetTreeLevelNumber,
          widgetTreeText, widgetWidgetRoot);
    }
    // Reached only through a break; the message carries the field name, such as widgetDust, not
    // the layout id widget_dust.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
