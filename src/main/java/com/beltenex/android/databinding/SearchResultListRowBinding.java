/*
 * Binds a search_result_list_row layout, giving typed access to six text views and one image view
 * under a LinearLayout root. inflate creates the tree unattached, optionally adds it to parent,
 * and calls bind, which resolves each child in turn and throws NullPointerException naming the
 * first one it cannot find. Because the constructor is private and is reached only after every
 * lookup succeeds, every public field of a returned binding is non-null.
 */
package com.beltenex.android.databinding;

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

import com.beltenex.android.R;

public final class SearchResultListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView practiceName;

  @NonNull
  public final TextView specialties;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView twentyFour;

  private SearchResultListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView cityStateZip,
      @NonNull TextView deliveryAddress, @NonNull TextView distance,
      @NonNull TextView practiceName, @NonNull TextView specialties, @NonNull TextView title,
      @NonNull ImageView twentyFour) {
    this.rootView = rootView;
    this.cityStateZip = cityStateZip;
    this.deliveryAddress = deliveryAddress;
    this.distance = distance;
    this.practiceName = practiceName;
    this.specialties = specialties;
    this.title = title;
    this.twentyFour = twentyFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root, which bind
    // expects; attaching is a separate addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultListRowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // Lookups follow field order. For example, if city_state_zip and delivery_address are found
    // but distance is missing, id is R.id.distance at the break and the message names distance,
    // without checking the four later views.
    missingId: {
      id = R.id.city_state_zip;
      TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.practice_name;
      TextView practiceName = ViewBindings.findChildViewById(rootView, id);
      if (practiceName == null) {
        break missingId;
      }

      id = R.id.specialties;
      TextView specialties = ViewBindings.findChildViewById(rootView, id);
      if (specialties == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // twenty_four is the only view looked up as an ImageView and the last check, so its absence
      // is reported only when all six text views exist.
      id = R.id.twenty_four;
      ImageView twentyFour = ViewBindings.findChildViewById(rootView, id);
      if (twentyFour == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, and only
      // after all lookups have succeeded.
      return new SearchResultListRowBinding((LinearLayout) rootView, cityStateZip, deliveryAddress,
          distance, practiceName, specialties, title, twentyFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
