/*
 * View binding for the listings map layout, holding the root FrameLayout, a full-screen map
 * container, a shadow view and a redo-search button. inflate always inflates without attaching and
 * then adds the root to the parent itself when asked. bind finds each child by id in turn and
 * throws a NullPointerException naming the first missing one.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentListingsMapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aMapFullscreenMap;

  @NonNull
  public final View aPricingMapFullscreenShadowView;

  @NonNull
  public final Button mapRedoSearch;

  private FragmentListingsMapViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aMapFullscreenMap, @NonNull View aPricingMapFullscreenShadowView,
      @NonNull Button mapRedoSearch) {
    this.rootView = rootView;
    this.aMapFullscreenMap = aMapFullscreenMap;
    this.aPricingMapFullscreenShadowView = aPricingMapFullscreenShadowView;
    this.mapRedoSearch = mapRedoSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingsMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingsMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. The parent only
    // supplies context for inflation, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_listings_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingsMapViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after the block always reports the view that
    // was not found.
    missingId: {
      id = R.id.a_map_fullscreen_map;
      FrameLayout aMapFullscreenMap = ViewBindings.findChildViewById(rootView, id);
      if (aMapFullscreenMap == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_fullscreen_shadow_view;
      // Typed as a plain View, so any view class under this id satisfies the lookup.
      View aPricingMapFullscreenShadowView = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapFullscreenShadowView == null) {
        break missingId;
      }

      id = R.id.map_redo_search;
      Button mapRedoSearch = ViewBindings.findChildViewById(rootView, id);
      if (mapRedoSearch == null) {
        break missingId;
      }

      // Succeeds only when all three children exist. The root must be a FrameLayout or the cast
      // throws.
      return new FragmentListingsMapViewBinding((FrameLayout) rootView, aMapFullscreenMap,
          aPricingMapFullscreenShadowView, mapRedoSearch);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
