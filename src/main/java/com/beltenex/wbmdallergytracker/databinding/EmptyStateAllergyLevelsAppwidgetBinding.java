/*
 * Wraps the views of the empty_state_allergy_levels_appwidget layout in one object with a typed,
 * non-null field per view, so callers reach each view without their own lookups. Both inflate
 * overloads end in bind, which looks up 22 views by ID in a fixed order and passes them, with the
 * root cast to RelativeLayout, to the private constructor. If any lookup returns null, bind throws
 * before an object exists, so a returned binding always holds every view. Fields are final and set
 * once, so the binding keeps the views it found even if the hierarchy later changes.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class EmptyStateAllergyLevelsAppwidgetBinding implements ViewBinding {
  /**
   * The view passed to bind, reachable only through getRoot; bind casts it to RelativeLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout shimmerGrassLevel;

  /**
   * In bind, a view whose XML type differs from its field type fails at the assignment with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ProgressBar shimmerWidgetDust;

  @NonNull
  public final FrameLayout shimmerWidgetDustLevel;

  @NonNull
  public final FrameLayout shimmerWidgetDustLevelNumber;

  @NonNull
  public final FrameLayout shimmerWidgetDustText;

  @NonNull
  public final ProgressBar shimmerWidgetGrass;

  @NonNull
  public final FrameLayout shimmerWidgetGrassLevelNumber;

  @NonNull
  public final FrameLayout shimmerWidgetGrassText;

  @NonNull
  public final ProgressBar shimmerWidgetMold;

  @NonNull
  public final FrameLayout shimmerWidgetMoldLevel;

  @NonNull
  public final FrameLayout shimmerWidgetMoldLevelNumber;

  @NonNull
  public final FrameLayout shimmerWidgetMoldText;

  @NonNull
  public final ProgressBar shimmerWidgetRagweed;

  @NonNull
  public final FrameLayout shimmerWidgetRagweedLevel;

  @NonNull
  public final FrameLayout shimmerWidgetRagweedLevelNumber;

  @NonNull
  public final FrameLayout shimmerWidgetRagweedText;

  @NonNull
  public final TextView shimmerWidgetTodaysAllergyLevels;

  @NonNull
  public final ProgressBar shimmerWidgetTree;

  @NonNull
  public final FrameLayout shimmerWidgetTreeLevel;

  @NonNull
  public final FrameLayout shimmerWidgetTreeLevelNumber;

  @NonNull
  public final FrameLayout shimmerWidgetTreeText;

  /**
   * Looked up by ID like the others, so it differs from rootView unless the root itself carries
   * widget_widget_root, in which case findViewById returns the root and both fields hold the same
   * view.
   */
  @NonNull
  public final RelativeLayout widgetWidgetRoot;

  /**
   * Only bind calls this, and its 23 parameters are positional: bind's argument list must keep
   * this exact order, and since 15 of them are FrameLayout, swapping two still compiles but puts
   * views in the wrong fields.
   */
  private EmptyStateAllergyLevelsAppwidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout shimmerGrassLevel, @NonNull ProgressBar shimmerWidgetDust,
      @NonNull FrameLayout shimmerWidgetDustLevel,
      @NonNull FrameLayout shimmerWidgetDustLevelNumber,
      @NonNull FrameLayout shimmerWidgetDustText, @NonNull ProgressBar shimmerWidgetGrass,
      @NonNull FrameLayout shimmerWidgetGrassLevelNumber,
      @NonNull FrameLayout shimmerWidgetGrassText, @NonNull ProgressBar shimmerWidgetMold,
      @NonNull FrameLayout shimmerWidgetMoldLevel,
      @NonNull FrameLayout shimmerWidgetMoldLevelNumber,
      @NonNull FrameLayout shimmerWidgetMoldText, @NonNull ProgressBar shimmerWidgetRagweed,
      @NonNull FrameLayout shimmerWidgetRagweedLevel,
      @NonNull FrameLayout shimmerWidgetRagweedLevelNumber,
      @NonNull FrameLayout shimmerWidgetRagweedText, @NonNull TextView shimmerWidgetTodaysAllergyLevels,
      @NonNull ProgressBar shimmerWidgetTree, @NonNull FrameLayout shimmerWidgetTreeLevel,
      @NonNull FrameLayout shimmerWidgetTreeLevelNumber,
      @NonNull FrameLayout shimmerWidgetTreeText, @NonNull RelativeLayout widgetWidgetRoot) {
    this.rootView = rootView;
    this.shimmerGrassLevel = shimmerGrassLevel;
    this.shimmerWidgetDust = shimmerWidgetDust;
    this.shimmerWidgetDustLevel = shimmerWidgetDustLevel;
    this.shimmerWidgetDustLevelNumber = shimmerWidgetDustLevelNumber;
    this.shimmerWidgetDustText = shimmerWidgetDustText;
    this.shimmerWidgetGrass = shimmerWidgetGrass;
    this.shimmerWidgetGrassLevelNumber = shimmerWidgetGrassLevelNumber;
    this.shimmerWidgetGrassText = shimmerWidgetGrassText;
    this.shimmerWidgetMold = shimmerWidgetMold;
    this.shimmerWidgetMoldLevel = shimmerWidgetMoldLevel;
    this.shimmerWidgetMoldLevelNumber = shimmerWidgetMoldLevelNumber;
    this.shimmerWidgetMoldText = shimmerWidgetMoldText;
    this.shimmerWidgetRagweed = shimmerWidgetRagweed;
    this.shimmerWidgetRagweedLevel = shimmerWidgetRagweedLevel;
    this.shimmerWidgetRagweedLevelNumber = shimmerWidgetRagweedLevelNumber;
    this.shimmerWidgetRagweedText = shimmerWidgetRagweedText;
    this.shimmerWidgetTodaysAllergyLevels = shimmerWidgetTodaysAllergyLevels;
    this.shimmerWidgetTree = shimmerWidgetTree;
    this.shimmerWidgetTreeLevel = shimmerWidgetTreeLevel;
    this.shimmerWidgetTreeLevelNumber = shimmerWidgetTreeLevelNumber;
    this.shimmerWidgetTreeText = shimmerWidgetTreeText;
    this.widgetWidgetRoot = widgetWidgetRoot;
  }

  /**
   * Returns the stored root object, which is the view inflate produced or the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so XML layout params on the root are not applied and the view is
   * attached nowhere; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static EmptyStateAllergyLevelsAppwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateAllergyLevelsAppwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach true it would return parent
    // instead of the layout root; passing parent still lets it build layout params for that parent
    // type, and the attach is done with addView below.
    View root = inflater.inflate(R.layout.empty_state_allergy_levels_appwidget, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the layout is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static EmptyStateAllergyLevelsAppwidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its binding field name so a missing view is reported by that name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw; id and missingId still hold the values of the lookup that failed.
    missingId: {
      // Lookups stop at the first null. Example: without shimmer_widget_mold_level, nine lookups
      // succeed, the tenth returns null, and the message ends in shimmerWidgetMoldLevel even if
      // later views are also absent.
      id = R.id.shimmer_grass_level;
      missingId = "shimmerGrassLevel";
      // findViewById checks rootView itself and then its descendants, returning the first match
      // that search reaches, so a duplicated ID binds only one copy.
      FrameLayout shimmerGrassLevel = rootView.findViewById(id);
      if (shimmerGrassLevel == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_dust;
      missingId = "shimmerWidgetDust";
      ProgressBar shimmerWidgetDust = rootView.findViewById(id);
      if (shimmerWidgetDust == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_dust_level;
      missingId = "shimmerWidgetDustLevel";
      FrameLayout shimmerWidgetDustLevel = rootView.findViewById(id);
      if (shimmerWidgetDustLevel == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_dust_level_number;
      missingId = "shimmerWidgetDustLevelNumber";
      FrameLayout shimmerWidgetDustLevelNumber = rootView.findViewById(id);
      if (shimmerWidgetDustLevelNumber == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_dust_text;
      missingId = "shimmerWidgetDustText";
      FrameLayout shimmerWidgetDustText = rootView.findViewById(id);
      if (shimmerWidgetDustText == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_grass;
      missingId = "shimmerWidgetGrass";
      ProgressBar shimmerWidgetGrass = rootView.findViewById(id);
      if (shimmerWidgetGrass == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_grass_level_number;
      missingId = "shimmerWidgetGrassLevelNumber";
      FrameLayout shimmerWidgetGrassLevelNumber = rootView.findViewById(id);
      if (shimmerWidgetGrassLevelNumber == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_grass_text;
      missingId = "shimmerWidgetGrassText";
      FrameLayout shimmerWidgetGrassText = rootView.findViewById(id);
      if (shimmerWidgetGrassText == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_mold;
      missingId = "shimmerWidgetMold";
      ProgressBar shimmerWidgetMold = rootView.findViewById(id);
      if (shimmerWidgetMold == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_mold_level;
      missingId = "shimmerWidgetMoldLevel";
      FrameLayout shimmerWidgetMoldLevel = rootView.findViewById(id);
      if (shimmerWidgetMoldLevel == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_mold_level_number;
      missingId = "shimmerWidgetMoldLevelNumber";
      FrameLayout shimmerWidgetMoldLevelNumber = rootView.findViewById(id);
      if (shimmerWidgetMoldLevelNumber == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_mold_text;
      missingId = "shimmerWidgetMoldText";
      FrameLayout shimmerWidgetMoldText = rootView.findViewById(id);
      if (shimmerWidgetMoldText == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_ragweed;
      missingId = "shimmerWidgetRagweed";
      ProgressBar shimmerWidgetRagweed = rootView.findViewById(id);
      if (shimmerWidgetRagweed == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_ragweed_level;
      missingId = "shimmerWidgetRagweedLevel";
      FrameLayout shimmerWidgetRagweedLevel = rootView.findViewById(id);
      if (shimmerWidgetRagweedLevel == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_ragweed_level_number;
      missingId = "shimmerWidgetRagweedLevelNumber";
      FrameLayout shimmerWidgetRagweedLevelNumber = rootView.findViewById(id);
      if (shimmerWidgetRagweedLevelNumber == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_ragweed_text;
      missingId = "shimmerWidgetRagweedText";
      FrameLayout shimmerWidgetRagweedText = rootView.findViewById(id);
      if (shimmerWidgetRagweedText == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_todays_allergy_levels;
      missingId = "shimmerWidgetTodaysAllergyLevels";
      TextView shimmerWidgetTodaysAllergyLevels = rootView.findViewById(id);
      if (shimmerWidgetTodaysAllergyLevels == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_tree;
      missingId = "shimmerWidgetTree";
      ProgressBar shimmerWidgetTree = rootView.findViewById(id);
      if (shimmerWidgetTree == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_tree_level;
      missingId = "shimmerWidgetTreeLevel";
      FrameLayout shimmerWidgetTreeLevel = rootView.findViewById(id);
      if (shimmerWidgetTreeLevel == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_tree_level_number;
      missingId = "shimmerWidgetTreeLevelNumber";
      FrameLayout shimmerWidgetTreeLevelNumber = rootView.findViewById(id);
      if (shimmerWidgetTreeLevelNumber == null) {
        break missingId;
      }

      id = R.id.shimmer_widget_tree_text;
      missingId = "shimmerWidgetTreeText";
      FrameLayout shimmerWidgetTreeText = rootView.findViewById(id);
      if (shimmerWidgetTreeText == null) {
        break missingId;
      }

      id = R.id.widget_widget_root;
      missingId = "widgetWidgetRoot";
      RelativeLayout widgetWidgetRoot = rootView.findViewById(id);
      if (widgetWidgetRoot == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so a root that is not a RelativeLayout fails
      // with ClassCastException only after every child was found.
      return new EmptyStateAllergyLevelsAppwidgetBinding((RelativeLayout) rootView,
          shimmerGrassLevel, shimmerWidgetDust, shimmerWidgetDustLevel,
          shimmerWidgetDustLevelNumber, shimmerWidgetDustText, shimmerWidgetGrass,
          shimmerWidgetGrassLevelNumber, shimmerWidgetGrassText, shimmerWidgetMold,
          shimmerWidgetMoldLevel, shimmerWidgetMoldLevelNumber, shimmerWidgetMoldText,
          shimmerWidgetRagweed, shimmerWidgetRagweedLevel, shimmerWidgetRagweedLevelNumber,
          shimmerWidgetRagweedText, shimmerWidgetTodaysAllergyLevels, shimmerWidgetTree,
          shimmerWidgetTreeLevel, shimmerWidgetTreeLevelNumber, shimmerWidgetTreeText,
          widgetWidgetRoot);
    }
    // Only the breaks reach this; missingId is the binding field name, so trace it back through
    // the assignment just above its lookup, e.g. shimmerWidgetDustText comes from
    // R.id.shimmer_widget_dust_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
