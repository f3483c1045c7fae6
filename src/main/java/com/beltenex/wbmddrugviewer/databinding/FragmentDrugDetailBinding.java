/*
 * Binds the drug detail layout, a LinearLayout root that holds a TabLayout and a ViewPager.
 * Callers reach it through inflate, which creates the root and forwards it to bind, or by calling
 * bind directly on an existing tree. bind looks the two views up in order, tab layout first, and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltenex.wbmddrugviewer.R;

public final class FragmentDrugDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout drugsTabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentDrugDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout drugsTabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.drugsTabLayout = drugsTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand only when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drug_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the pager, so if both views are missing the error names the tab layout's
      // id.
      id = R.id.drugs_tab_layout;
      TabLayout drugsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugsTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must also be a LinearLayout for this
      // cast to hold.
      return new FragmentDrugDetailBinding((LinearLayout) rootView, drugsTabLayout, viewpager);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
