/*
 * Binds the rx_driver_home_card layout, a ConstraintLayout root holding one
 * AutoScrollableRecyclerView. inflate creates the root and passes it to bind, which finds the
 * carousel view by id. The binding then exposes that view as a final field and the root through
 * getRoot.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;
import com.beltenex.android.activity.home.homecarousal.AutoScrollableRecyclerView;

public final class RxDriverHomeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollableRecyclerView homeCarousal;

  private RxDriverHomeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollableRecyclerView homeCarousal) {
    this.rootView = rootView;
    this.homeCarousal = homeCarousal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDriverHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDriverHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here; attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.rx_driver_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDriverHomeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_carousal;
      // The lookup's generic result is assigned straight to AutoScrollableRecyclerView, so a view
      // of another class under this id fails with ClassCastException.
      AutoScrollableRecyclerView homeCarousal = ViewBindings.findChildViewById(rootView, id);
      if (homeCarousal == null) {
        break missingId;
      }

      return new RxDriverHomeCardBinding((ConstraintLayout) rootView, homeCarousal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
