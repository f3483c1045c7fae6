/*
 * Holds typed references to the views of activity_heatmap_base, including a nested binding for the
 * header layout. inflate creates the layout and passes its root to bind. bind finds each view by
 * id, wraps the header view through HeatmapContentLayoutBinding.bind, and builds the holder only
 * when every lookup succeeds.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class ActivityHeatmapBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinarLayoutHeatMap;

  @NonNull
  public final HeatmapContentLayoutBinding headerLayoutAllergy;

  @NonNull
  public final FrameLayout newsFeedFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHeatmapBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinarLayoutHeatMap,
      @NonNull HeatmapContentLayoutBinding headerLayoutAllergy,
      @NonNull FrameLayout newsFeedFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinarLayoutHeatMap = coordinarLayoutHeatMap;
    this.headerLayoutAllergy = headerLayoutAllergy;
    this.newsFeedFragment = newsFeedFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeatmapBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeatmapBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so bind sees the layout root. If attachToParent is true it is then added
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_heatmap_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeatmapBaseBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are checked in field order. The first one missing sets missingId and jumps past the
    // return to the throw.
    missingView: {
      CoordinatorLayout coordinarLayoutHeatMap = (CoordinatorLayout) rootView.findViewById(R.id.coordinarLayoutHeatMap);
      if (coordinarLayoutHeatMap == null) {
        missingId = "coordinarLayoutHeatMap";
        break missingView;
      }

      View headerLayoutAllergy = rootView.findViewById(R.id.headerLayoutAllergy);
      if (headerLayoutAllergy == null) {
        missingId = "headerLayoutAllergy";
        break missingView;
      }
      // The header view is wrapped in its own binding object, and that object is stored in
      // headerLayoutAllergy instead of the raw view.
      HeatmapContentLayoutBinding binding_headerLayoutAllergy = HeatmapContentLayoutBinding.bind(headerLayoutAllergy);

      FrameLayout newsFeedFragment = (FrameLayout) rootView.findViewById(R.id.news_feed_fragment);
      if (newsFeedFragment == null) {
        missingId = "newsFeedFragment";
        break missingView;
      }

      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingView;
      }

      // The root is cast to CoordinatorLayout, so the layout's top-level view must be one.
      return new ActivityHeatmapBaseBinding((CoordinatorLayout) rootView,
          coordinarLayoutHeatMap, binding_headerLayoutAllergy, newsFeedFragment, toolbar);
    }
    // Example: no R.id.news_feed_fragment in the tree gives "Missing required view with ID:
    // newsFeedFragment", which uses the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
