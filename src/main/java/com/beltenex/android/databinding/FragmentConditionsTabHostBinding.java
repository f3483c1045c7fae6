/*
 * Binds the fragment_conditions_tab_host layout: a FrameLayout root with a TabLayout, a ViewPager
 * and a LinearLayout container. The three are looked up by ID in that order, and the binding is
 * built only when all of them exist. Otherwise a NullPointerException names the first missing ID.
 * No wiring between the tabs and the pager happens here.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltenex.android.R;

public final class FragmentConditionsTabHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout conditionsTabLayout;

  @NonNull
  public final ViewPager conditionsViewPager;

  @NonNull
  public final LinearLayout fragmentContainer;

  private FragmentConditionsTabHostBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout conditionsTabLayout, @NonNull ViewPager conditionsViewPager,
      @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.conditionsTabLayout = conditionsTabLayout;
    this.conditionsViewPager = conditionsViewPager;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionsTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionsTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conditions_tab_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionsTabHostBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.conditions_tab_layout;
      TabLayout conditionsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTabLayout == null) {
        break missingId;
      }

      // The ID is spelled conditions_viewPager with mixed case and must match the layout exactly,
      // or the lookup returns null and the error reports it.
      id = R.id.conditions_viewPager;
      ViewPager conditionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conditionsViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentConditionsTabHostBinding((FrameLayout) rootView, conditionsTabLayout,
          conditionsViewPager, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only fragment_container is absent, id holds R.id.fragment_container and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
