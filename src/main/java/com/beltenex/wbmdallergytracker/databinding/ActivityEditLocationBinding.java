/*
 * Holds typed references to the views of the activity_edit_location layout. The inflate methods
 * create the layout and pass its root to bind. bind looks up each required view by id and builds
 * the holder only if all are present. The root must be a CoordinatorLayout, since bind casts it,
 * and the final fields fix a binding to the views found at bind time.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltenex.wbmdallergytracker.R;

public final class ActivityEditLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityEditLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull CoordinatorLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.fab = fab;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout's own root rather than the parent. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLocationBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missing lookup records the field name and breaks out of the labeled block to the throw
    // below. The first absent view, in this order, is the one reported.
    missingView: {
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
      if (fab == null) {
        missingId = "fab";
        break missingView;
      }

      CoordinatorLayout layout = (CoordinatorLayout) rootView.findViewById(R.id.layout);
      if (layout == null) {
        missingId = "layout";
        break missingView;
      }

      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingView;
      }

      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingView;
      }

      AppBarLayout toolbarLayout = (AppBarLayout) rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missingView;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityEditLocationBinding((CoordinatorLayout) rootView, fab, layout,
          recyclerView, toolbar, toolbarLayout);
    }
    // Example: a tree that has fab, layout and recycler_view but no R.id.toolbar throws "Missing
    // required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
