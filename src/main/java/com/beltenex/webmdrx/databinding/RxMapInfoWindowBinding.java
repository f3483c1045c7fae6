/*
 * Holds typed references to the icon and four text views of the map info window layout, whose root
 * is a LinearLayout. inflate builds the layout from its resource and passes the root to bind. bind
 * looks up each view by id in a fixed order and builds the instance only if all five are present;
 * otherwise it throws an exception naming the first missing id.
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

public final class RxMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Ic map info black loc.
   */
  @NonNull
  public final ImageView icMapInfoBlackLoc;

  /**
   * The Map info address text 1.
   */
  @NonNull
  public final TextView mapInfoAddressText1;

  /**
   * The Map info address text 2.
   */
  @NonNull
  public final TextView mapInfoAddressText2;

  /**
   * The Map info pharmacy name text.
   */
  @NonNull
  public final TextView mapInfoPharmacyNameText;

  /**
   * The Map info price text.
   */
  @NonNull
  public final TextView mapInfoPriceText;

  private RxMapInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icMapInfoBlackLoc, @NonNull TextView mapInfoAddressText1,
      @NonNull TextView mapInfoAddressText2, @NonNull TextView mapInfoPharmacyNameText,
      @NonNull TextView mapInfoPriceText) {
    this.rootView = rootView;
    this.icMapInfoBlackLoc = icMapInfoBlackLoc;
    this.mapInfoAddressText1 = mapInfoAddressText1;
    this.mapInfoAddressText2 = mapInfoAddressText2;
    this.mapInfoPharmacyNameText = mapInfoPharmacyNameText;
    this.mapInfoPriceText = mapInfoPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rx_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxMapInfoWindowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ic_map_info_black_loc;
      // A null result means the layout has no descendant with this id, which ends the block early.
      ImageView icMapInfoBlackLoc = ViewBindings.findChildViewById(rootView, id);
      if (icMapInfoBlackLoc == null) {
        break missingId;
      }

      id = R.id.map_info_address_text_1;
      TextView mapInfoAddressText1 = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoAddressText1 == null) {
        break missingId;
      }

      id = R.id.map_info_address_text_2;
      TextView mapInfoAddressText2 = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoAddressText2 == null) {
        break missingId;
      }

      id = R.id.map_info_pharmacy_name_text;
      TextView mapInfoPharmacyNameText = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoPharmacyNameText == null) {
        break missingId;
      }

      id = R.id.map_info_price_text;
      TextView mapInfoPriceText = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoPriceText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the view passed in is not a LinearLayout, this
      // throws a ClassCastException even when every child was found.
      return new RxMapInfoWindowBinding((LinearLayout) rootView, icMapInfoBlackLoc,
          mapInfoAddressText1, mapInfoAddressText2, mapInfoPharmacyNameText, mapInfoPriceText);
    }
    // Only reached through a break. The numeric id becomes its resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
