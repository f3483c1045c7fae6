/*
 * Wraps the full-screen map layout: inflate creates the tree, and bind finds the title, toolbar
 * and shadow view by id under a LinearLayout root. bind returns only when all three are found; the
 * first missing one ends the labeled block and is reported by name in a NullPointerException.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ActivityPricingMapFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aMapFullscreenTextViewTitle;

  @NonNull
  public final Toolbar aMapFullscreenToolbar;

  @NonNull
  public final View aPricingMapFullscreenShadowView;

  private ActivityPricingMapFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aMapFullscreenTextViewTitle, @NonNull Toolbar aMapFullscreenToolbar,
      @NonNull View aPricingMapFullscreenShadowView) {
    this.rootView = rootView;
    this.aMapFullscreenTextViewTitle = aMapFullscreenTextViewTitle;
    this.aMapFullscreenToolbar = aMapFullscreenToolbar;
    this.aPricingMapFullscreenShadowView = aPricingMapFullscreenShadowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricingMapFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingMapFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, not by the inflater, so a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_pricing_map_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricingMapFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the throw after the block reports the view that failed;
    // for example, if the title is found but the toolbar is not, the message names the toolbar id.
    missingId: {
      id = R.id.a_map_fullscreen_text_view_title;
      TextView aMapFullscreenTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (aMapFullscreenTextViewTitle == null) {
        break missingId;
      }

      id = R.id.a_map_fullscreen_toolbar;
      Toolbar aMapFullscreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aMapFullscreenToolbar == null) {
        break missingId;
      }

      id = R.id.a_pricing_map_fullscreen_shadow_view;
      View aPricingMapFullscreenShadowView = ViewBindings.findChildViewById(rootView, id);
      if (aPricingMapFullscreenShadowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPricingMapFullScreenBinding((LinearLayout) rootView,
          aMapFullscreenTextViewTitle, aMapFullscreenToolbar, aPricingMapFullscreenShadowView);
    }
    // Only reached through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
