/*
 * Holds direct references to the views of the photo selection screen in
 * activity_reminder_select_photo, rooted at a CoordinatorLayout. The views are a carousel and its
 * container, a default drug image and its container, a choose-from-library label, a
 * select-this-photo button, an ad container, a spacer and a toolbar. Both inflate overloads end in
 * bind, which looks up the nine children by id and throws if any is absent. Unlike the data
 * binding classes, it has no dirty flags or variables and only stores views.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beltenex.wbmdrxreminders.R;

import you.thiago.carouselview.CarouselView;

public final class ActivityReminderSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final RelativeLayout carouselViewLayout;

  @NonNull
  public final AppCompatTextView chooseFromLibraryText;

  @NonNull
  public final AppCompatImageView defaultDrugImage;

  @NonNull
  public final LinearLayout defaultDrugImageContainer;

  @NonNull
  public final MaterialButton selectThisPhotoButton;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityReminderSelectPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull CarouselView carouselView,
      @NonNull RelativeLayout carouselViewLayout, @NonNull AppCompatTextView chooseFromLibraryText,
      @NonNull AppCompatImageView defaultDrugImage, @NonNull LinearLayout defaultDrugImageContainer,
      @NonNull MaterialButton selectThisPhotoButton, @NonNull Space space,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.carouselView = carouselView;
    this.carouselViewLayout = carouselViewLayout;
    this.chooseFromLibraryText = chooseFromLibraryText;
    this.defaultDrugImage = defaultDrugImage;
    this.defaultDrugImageContainer = defaultDrugImageContainer;
    this.selectThisPhotoButton = selectThisPhotoButton;
    this.space = space;
    this.toolbar = toolbar;
  }

  /**
   * The narrower return type lets callers use the CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand. A non-null parent still supplies
    // layout parameters even when attachToParent is false. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_reminder_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs against the inflated root in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSelectPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The lookups run in this fixed order. For example, if ad_layout is present but
      // carousel_view is not, id holds R.id.carousel_view when the block ends.
      id = R.id.ad_layout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.carousel_view;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.carousel_view_layout;
      RelativeLayout carouselViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewLayout == null) {
        break missingId;
      }

      id = R.id.choose_from_library_text;
      AppCompatTextView chooseFromLibraryText = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromLibraryText == null) {
        break missingId;
      }

      id = R.id.default_drug_image;
      AppCompatImageView defaultDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultDrugImage == null) {
        break missingId;
      }

      id = R.id.default_drug_image_container;
      LinearLayout defaultDrugImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultDrugImageContainer == null) {
        break missingId;
      }

      id = R.id.select_this_photo_button;
      MaterialButton selectThisPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectThisPhotoButton == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityReminderSelectPhotoBinding((CoordinatorLayout) rootView, adLayout,
          carouselView, carouselViewLayout, chooseFromLibraryText, defaultDrugImage,
          defaultDrugImageContainer, selectThisPhotoButton, space, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so for the example above the
    // message ends with id/carousel_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
