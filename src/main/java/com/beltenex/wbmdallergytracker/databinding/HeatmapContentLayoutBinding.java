/*
 * Binds the heatmap_content_layout layout: a ConstraintLayout root with two FrameLayouts, two
 * TextViews, a plain View and a Switch. Both inflate overloads funnel into bind, which looks up
 * the six children by ID in a fixed order, stops at the first null and throws NullPointerException
 * with that child's field name; otherwise it passes all six, in constructor order, to the private
 * constructor.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class HeatmapContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both FrameLayout fields are bare containers here; nothing in this class adds children to them.
   */
  @NonNull
  public final FrameLayout adsAllergyContainerFragment;

  @NonNull
  public final TextView allergyNews;

  @NonNull
  public final FrameLayout localLevelsFragment;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View notAllergySeparator;

  /**
   * This is the framework android.widget.Switch; a layout declaring a class that does not extend
   * it for this ID fails at the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final Switch notificationToggleButton;

  @NonNull
  public final TextView notificationToggleLayout;

  /**
   * Parameter order must match the argument list in bind; the two FrameLayouts or the two
   * TextViews could be swapped without a compile error.
   */
  private HeatmapContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsAllergyContainerFragment, @NonNull TextView allergyNews,
      @NonNull FrameLayout localLevelsFragment, @NonNull View notAllergySeparator,
      @NonNull Switch notificationToggleButton, @NonNull TextView notificationToggleLayout) {
    this.rootView = rootView;
    this.adsAllergyContainerFragment = adsAllergyContainerFragment;
    this.allergyNews = allergyNews;
    this.localLevelsFragment = localLevelsFragment;
    this.notAllergySeparator = notAllergySeparator;
    this.notificationToggleButton = notificationToggleButton;
    this.notificationToggleLayout = notificationToggleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeatmapContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeatmapContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heatmap_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeatmapContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its binding field name so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ads_allergy_container_fragment;
      missingId = "adsAllergyContainerFragment";
      FrameLayout adsAllergyContainerFragment = rootView.findViewById(id);
      if (adsAllergyContainerFragment == null) {
        break missingId;
      }

      id = R.id.allergy_news;
      missingId = "allergyNews";
      TextView allergyNews = rootView.findViewById(id);
      if (allergyNews == null) {
        break missingId;
      }

      id = R.id.local_levels_fragment;
      missingId = "localLevelsFragment";
      FrameLayout localLevelsFragment = rootView.findViewById(id);
      if (localLevelsFragment == null) {
        break missingId;
      }

      // This R.id name is camelCase, unlike its neighbors, so it matches the field name exactly.
      id = R.id.notAllergySeparator;
      missingId = "notAllergySeparator";
      View notAllergySeparator = rootView.findViewById(id);
      if (notAllergySeparator == null) {
        break missingId;
      }

      id = R.id.notification_toggle_button;
      missingId = "notificationToggleButton";
      Switch notificationToggleButton = rootView.findViewById(id);
      if (notificationToggleButton == null) {
        break missingId;
      }

      id = R.id.notification_toggle_layout;
      missingId = "notificationToggleLayout";
      TextView notificationToggleLayout = rootView.findViewById(id);
      if (notificationToggleLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups; the ConstraintLayout cast is the last check, so a
      // wrong root type surfaces only when every child exists.
      return new HeatmapContentLayoutBinding((ConstraintLayout) rootView,
          adsAllergyContainerFragment, allergyNews, localLevelsFragment, notAllergySeparator,
          notificationToggleButton, notificationToggleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
