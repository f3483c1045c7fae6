/*
 * Holds typed references to the views of the pricing marker layout, whose root is a LinearLayout.
 * inflate builds the view tree without attaching it, optionally adds it to a parent, and passes it
 * to bind. bind finds the logo image and the distance, name and price text views by id, and uses
 * the root itself as markerLayoutRoot. A missing child stops the lookup and throws an exception
 * naming the id.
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

public final class PricingMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerLayoutImageViewLogo;

  @NonNull
  public final LinearLayout markerLayoutRoot;

  @NonNull
  public final TextView markerLayoutTextViewDistance;

  @NonNull
  public final TextView markerLayoutTextViewName;

  @NonNull
  public final TextView markerLayoutTextViewPrice;

  private PricingMarkerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PricingMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the layout's own root rather than
    // the parent. Attachment is done by hand below, and a null parent with attachToParent true
    // would fail at addView.
    View root = inflater.inflate(R.layout.pricing_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricingMarkerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.marker_layout_image_view_logo;
      ImageView markerLayoutImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (markerLayoutImageViewLogo == null) {
        break missingId;
      }

      // This view is not looked up because it is the root, so it can never be reported missing. A
      // root that is not a LinearLayout throws ClassCastException here.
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

      // The root is passed twice, so rootView and markerLayoutRoot always refer to the same view.
      return new PricingMarkerLayoutBinding((LinearLayout) rootView, markerLayoutImageViewLogo,
          markerLayoutRoot, markerLayoutTextViewDistance, markerLayoutTextViewName,
          markerLayoutTextViewPrice);
    }
    // id holds the first id that was not found, in lookup order: logo, then distance, name and
    // price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
