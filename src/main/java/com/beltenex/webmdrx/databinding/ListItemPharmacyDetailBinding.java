/*
 * Binds list_item_pharmacy_detail: a LinearLayout row with three text views for a pharmacy's
 * address, distance and price. inflate creates the row from the layout and hands it to bind. bind
 * finds the three views by id and returns a binding holding them, or throws a NullPointerException
 * naming the first one absent.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ListItemPharmacyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liPharmacyAddress;

  @NonNull
  public final TextView liPharmacyDistance;

  @NonNull
  public final TextView liPharmacyPrice;

  /**
   * This is private, so every instance comes from bind with all three views already resolved.
   */
  private ListItemPharmacyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liPharmacyAddress, @NonNull TextView liPharmacyDistance,
      @NonNull TextView liPharmacyPrice) {
    this.rootView = rootView;
    this.liPharmacyAddress = liPharmacyAddress;
    this.liPharmacyDistance = liPharmacyDistance;
    this.liPharmacyPrice = liPharmacyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPharmacyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPharmacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so that bind
    // receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_pharmacy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPharmacyDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      // The views are checked address, distance, price; e.g. if distance and price are both
      // missing, the message names li_pharmacy_distance.
      id = R.id.li_pharmacy_address;
      TextView liPharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (liPharmacyAddress == null) {
        break missingId;
      }

      id = R.id.li_pharmacy_distance;
      TextView liPharmacyDistance = ViewBindings.findChildViewById(rootView, id);
      if (liPharmacyDistance == null) {
        break missingId;
      }

      id = R.id.li_pharmacy_price;
      TextView liPharmacyPrice = ViewBindings.findChildViewById(rootView, id);
      if (liPharmacyPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ListItemPharmacyDetailBinding((LinearLayout) rootView, liPharmacyAddress,
          liPharmacyDistance, liPharmacyPrice);
    }
    // This converts the numeric id of the failed lookup into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
