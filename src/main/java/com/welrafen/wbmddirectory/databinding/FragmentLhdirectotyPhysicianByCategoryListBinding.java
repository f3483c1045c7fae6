/*
 * View binding for the physician-by-category list layout, holding its root LinearLayout, a
 * no-results LinearLayout and a RecyclerView. inflate first inflates without attaching and then
 * adds the root to the parent itself when asked. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentLhdirectotyPhysicianByCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoResultsView;

  @NonNull
  public final RecyclerView physicianByCategoryRecycleView;

  private FragmentLhdirectotyPhysicianByCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoResultsView,
      @NonNull RecyclerView physicianByCategoryRecycleView) {
    this.rootView = rootView;
    this.layoutNoResultsView = layoutNoResultsView;
    this.physicianByCategoryRecycleView = physicianByCategoryRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdirectotyPhysicianByCategoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdirectotyPhysicianByCategoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_lhdirectoty_physician_by_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdirectotyPhysicianByCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view. For
    // example, if only the RecyclerView is absent, id holds physician_by_category_recycle_view.
    missingId: {
      id = R.id.layout_no_results_view;
      LinearLayout layoutNoResultsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResultsView == null) {
        break missingId;
      }

      id = R.id.physician_by_category_recycle_view;
      RecyclerView physicianByCategoryRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (physicianByCategoryRecycleView == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new FragmentLhdirectotyPhysicianByCategoryListBinding((LinearLayout) rootView,
          layoutNoResultsView, physicianByCategoryRecycleView);
    }
    // getResourceName gives the full package:type/entry name that appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
