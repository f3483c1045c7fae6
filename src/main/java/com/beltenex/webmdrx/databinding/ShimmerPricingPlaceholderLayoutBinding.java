/*
 * Wraps one inflated shimmer_pricing_placeholder_layout, whose root is a MaterialCardView holding
 * five child views found by ID. The inflate methods create the layout and pass its root to bind.
 * bind resolves view1 to view5 in order and builds the binding only if all are present. Otherwise
 * it throws with the name of the first missing ID.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.beltenex.webmdrx.R;

/**
 * Generated AndroidX view binding class for shimmer pricing placeholder layout
 * card.
 */
public final class ShimmerPricingPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed only as View, so view1 to view5 accept any widget class the layout places under their
   * IDs.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ShimmerPricingPlaceholderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPricingPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPricingPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the root is added
    // to parent afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_pricing_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPricingPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup leaves id set to the missing ID and jumps past the return to the exception
    // below.
    missingId: {
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root class throws ClassCastException here
      // even after all five children were found.
      return new ShimmerPricingPlaceholderLayoutBinding((MaterialCardView) rootView, view1, view2,
          view3, view4, view5);
    }
    // Resolves the numeric ID to its resource name so the message reads "Missing required view
    // with ID: " followed by, for example, the entry for view3 when view1 and view2 exist but
    // view3 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
