package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

/**
 * A view binding class for the <strong>insurance_header_directory.xml</strong> layout.
 *
 * This class provides references to all views in the layout that are either given an 'id' in the layout xml file, or are required to be bound by the data binding expressions within the
 * layout file.
 */
@SuppressWarnings("ALL")
public final class InsuranceHeaderDirectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView insuranceDetailsDoctorsName;

  private InsuranceHeaderDirectoryBinding(@NonNull LinearLayout rootView,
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
  public static InsuranceHeaderDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHeaderDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insurance_header_directory, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return InsuranceHeaderDirectoryBinding.bind(root);
  }

  @NonNull
  public static InsuranceHeaderDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This text view is the only required child. If it is absent, bind throws instead of
      // returning a partial binding.
      id = R.id.insurance_details_doctors_name;
      TextView insuranceDetailsDoctorsName = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDetailsDoctorsName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new InsuranceHeaderDirectoryBinding((LinearLayout) rootView,
          insuranceDetailsDoctorsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
