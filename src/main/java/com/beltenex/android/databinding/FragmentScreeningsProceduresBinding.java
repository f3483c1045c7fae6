/*
 * Holds typed references to the screenings screen: a CoordinatorLayout root with a nested scroll
 * view, a RecyclerView of active screenings and a loading ProgressBar. The inflate overloads build
 * the view tree and pass it to bind. bind resolves the three children by id in a fixed order and
 * constructs the binding only when all are found. The fields are final, so one instance stays tied
 * to the views it was bound to.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentScreeningsProceduresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activeScreeningsRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar screeningsLoading;

  private FragmentScreeningsProceduresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activeScreeningsRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar screeningsLoading) {
    this.rootView = rootView;
    this.activeScreeningsRecyclerView = activeScreeningsRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.screeningsLoading = screeningsLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreeningsProceduresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets default layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreeningsProceduresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screenings_procedures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreeningsProceduresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.active_screenings_recycler_view;
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must belong to a view nested inside the CoordinatorLayout.
      RecyclerView activeScreeningsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activeScreeningsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.screenings_loading;
      ProgressBar screeningsLoading = ViewBindings.findChildViewById(rootView, id);
      if (screeningsLoading == null) {
        break missingId;
      }

      return new FragmentScreeningsProceduresBinding((CoordinatorLayout) rootView,
          activeScreeningsRecyclerView, nestedScrollView, screeningsLoading);
    }
    // Reached only by a break. getResourceName turns the int into a readable name, such as
    // com.beltenex.android:id/screenings_loading, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
