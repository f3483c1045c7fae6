/*
 * Binds the views of info_window_layout to typed fields: a logo image and three text views for
 * name, distance and price. Both inflate overloads end in bind. bind looks up each required child
 * by id in a fixed order and builds the binding only when all of them are found. If one is absent
 * it throws, naming that id. The root must be a LinearLayout, and it also serves as
 * markerLayoutRoot.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class InfoWindowLayoutBinding implements ViewBinding {
  /**
   * This is the same view object as markerLayoutRoot, since bind fills both from the rootView it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerLayoutImageViewLogo;

  /**
   * This view is not looked up by id: bind casts the root itself, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout markerLayoutRoot;

  @NonNull
  public final TextView markerLayoutTextViewDistance;

  @NonNull
  public final TextView markerLayoutTextViewName;

  @NonNull
  public final TextView markerLayoutTextViewPrice;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private InfoWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView markerLayoutImageViewLogo, @NonNull LinearLayout markerLayoutRoot,
      @NonNull TextView markerLayoutTextViewDistance, @NonNull TextView markerLayoutTextViewName,
      @NonNull TextView markerLayoutTextViewPrice) {
    this.rootView = rootView;
    this.markerLayoutImageViewLogo = markerLayoutImageViewLogo;
    this.markerLayoutRoot = markerLayoutRoot;
    this.markerLayoutTextViewDistance = markerLayoutTextViewDistance;
    this.markerLayoutTextViewName = markerLayoutTextViewName;
    this.markerLayoutTextViewPrice = markerLayoutTextViewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false makes inflate
    // return the layout's own root, which bind needs. Attaching afterwards keeps both. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.marker_layout_image_view_logo;
      ImageView markerLayoutImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (markerLayoutImageViewLogo == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a LinearLayout fails here with
      // ClassCastException before the remaining ids are checked.
      LinearLayout markerLayoutRoot = (LinearLayout) rootView;

      id = R.id.marker_layout_text_view_distance;
      TextView markerLayoutTextViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (markerLayoutTextViewDistance == null) {
        break missingId;
      }

      id = R.id.marker_layout_text_view_name;
      TextView markerLayoutTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (markerLayoutTextViewName == null) {
        break missingId;
      }

      id = R.id.marker_layout_text_view_price;
      TextView markerLayoutTextViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (markerLayoutTextViewPrice == null) {
        break missingId;
      }

      return new InfoWindowLayoutBinding((LinearLayout) rootView, markerLayoutImageViewLogo,
          markerLayoutRoot, markerLayoutTextViewDistance, markerLayoutTextViewName,
          markerLayoutTextViewPrice);
    }
    // getResourceName turns the int id of the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
