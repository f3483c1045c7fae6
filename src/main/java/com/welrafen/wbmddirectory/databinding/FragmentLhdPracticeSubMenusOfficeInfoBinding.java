/*
 * Binds the practice office-info layout, whose only required child is one RecyclerView inside a
 * LinearLayout root. inflate creates the tree and calls bind, which either returns the binding or
 * throws naming the missing id.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentLhdPracticeSubMenusOfficeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView officeDetailsRecycleView;

  private FragmentLhdPracticeSubMenusOfficeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView officeDetailsRecycleView) {
    this.rootView = rootView;
    this.officeDetailsRecycleView = officeDetailsRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdPracticeSubMenusOfficeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdPracticeSubMenusOfficeInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because the third argument is false. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_lhd_practice_sub_menus_office_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdPracticeSubMenusOfficeInfoBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: the id that failed is simply the one held in
    // this local.
    int id = R.id.office_details_recycle_view;
    RecyclerView officeDetailsRecycleView = ViewBindings.findChildViewById(rootView, id);
    if (officeDetailsRecycleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new FragmentLhdPracticeSubMenusOfficeInfoBinding((LinearLayout) rootView,
        officeDetailsRecycleView);
  }
}
