/*
 * Binds the activity_image_viewer layout, exposing its caption, label, image and pager views and
 * the root itself as typed fields. Both inflate overloads funnel into bind, which checks seven
 * child ids in a fixed order and constructs the instance only when all are present. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.view.image.ZoomableImageView;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView label;

  /**
   * Holds the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ZoomableImageView singleImage;

  @NonNull
  public final ViewPager slidesPager;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull TextView caption,
      @NonNull ImageView imageEmpty, @NonNull FrameLayout imageLayout, @NonNull TextView label,
      @NonNull RelativeLayout rootLayout, @NonNull ZoomableImageView singleImage,
      @NonNull ViewPager slidesPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.caption = caption;
    this.imageEmpty = imageEmpty;
    this.imageLayout = imageLayout;
    this.label = label;
    this.rootLayout = rootLayout;
    this.singleImage = singleImage;
    this.slidesPager = slidesPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned binding's root is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root, which bind
    // needs; the parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.image_empty;
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootLayout needs no lookup and cannot be missing, because it is the root view cast to
      // RelativeLayout; a root of any other type throws ClassCastException here, but only once
      // caption through label were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.single_image;
      ZoomableImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.slides_pager;
      ViewPager slidesPager = ViewBindings.findChildViewById(rootView, id);
      if (slidesPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageViewerBinding((RelativeLayout) rootView, caption, imageEmpty,
          imageLayout, label, rootLayout, singleImage, slidesPager, toolbar);
    }
    // id is the last value assigned before the break, for example R.id.slides_pager when caption
    // through single_image were found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
