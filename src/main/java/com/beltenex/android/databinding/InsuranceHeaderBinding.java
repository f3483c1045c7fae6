/*
 * Wraps the insurance_header layout, whose root is a LinearLayout holding one required TextView,
 * and hands out typed references to both. Both inflate overloads build the view tree and pass it
 * to bind, which finds the child once and stores it in a final field, so callers read the field
 * instead of calling findViewById again.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class InsuranceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insuranceDetailsDoctorsName;

  private InsuranceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView insuranceDetailsDoctorsName) {
    this.rootView = rootView;
    this.insuranceDetailsDoctorsName = insuranceDetailsDoctorsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, with attach set to false, still lets the parent supply layout
    // parameters. The view is added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.insurance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break out of this block leaves the failing
    // ID for the error message below.
    missingId: {
      id = R.id.insurance_details_doctors_name;
      TextView insuranceDetailsDoctorsName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetailsDoctorsName == null) {
        break missingId;
      }

      return new InsuranceHeaderBinding((LinearLayout) rootView, insuranceDetailsDoctorsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
