/*
 * Binds the physician insurance tab layout to typed fields: a list view for insurance details and
 * a separate text view. inflate builds the tree from its layout resource and passes the root to
 * bind. bind requires both views by id and wraps them with the LinearLayout root. A layout missing
 * either id makes bind throw with that id's resource name, so any returned holder has both fields
 * set.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentLhdPhysicianSubMenuInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView insuranceDetailsRecycleView;

  @NonNull
  public final TextView insuranceInfoNotAvailable;

  private FragmentLhdPhysicianSubMenuInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView insuranceDetailsRecycleView,
      @NonNull TextView insuranceInfoNotAvailable) {
    this.rootView = rootView;
    this.insuranceDetailsRecycleView = insuranceDetailsRecycleView;
    this.insuranceInfoNotAvailable = insuranceInfoNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenuInsuranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenuInsuranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lhd_physician_sub_menu_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenuInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw, with id still set to that lookup's id. The recycler
    // view is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.insurance_details_recycle_view;
      RecyclerView insuranceDetailsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetailsRecycleView == null) {
        break missingId;
      }

      id = R.id.insurance_info_not_available;
      TextView insuranceInfoNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInfoNotAvailable == null) {
        break missingId;
      }

      return new FragmentLhdPhysicianSubMenuInsuranceBinding((LinearLayout) rootView,
          insuranceDetailsRecycleView, insuranceInfoNotAvailable);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, the name
    // ends in id/insurance_info_not_available when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
