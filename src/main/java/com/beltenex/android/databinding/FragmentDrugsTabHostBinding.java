/*
 * Binds the fragment_drugs_tab_host layout, whose FrameLayout root holds a TabLayout, a ViewPager
 * and a LinearLayout container, to typed fields. inflate creates the views and hands them to bind.
 * bind looks them up in the order tab layout, view pager, container, and throws at the first one
 * missing. The class stores the three references but does not link the tabs to the pager; any such
 * setup happens in code that holds this binding.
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

public final class FragmentDrugsTabHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout drugsTabLayout;

  @NonNull
  public final ViewPager drugsViewPager;

  @NonNull
  public final LinearLayout fragmentContainer;

  private FragmentDrugsTabHostBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout drugsTabLayout, @NonNull ViewPager drugsViewPager,
      @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.drugsTabLayout = drugsTabLayout;
    this.drugsViewPager = drugsViewPager;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugsTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugsTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; attaching is
    // done below only on request.
    View root = inflater.inflate(R.layout.fragment_drugs_tab_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugsTabHostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in a fixed order, so if several views are missing, the exception reports the
      // earliest one.
      id = R.id.drugs_tab_layout;
      TabLayout drugsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugsTabLayout == null) {
        break missingId;
      }

      // The id constant here is drugs_viewPager, with mixed case, and must match the layout's id
      // exactly.
      id = R.id.drugs_viewPager;
      ViewPager drugsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (drugsViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // Example: with tab layout and pager present but this container absent, id holds
      // fragment_container and the exception names it.
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // All three children are non-null here; the root must still be a FrameLayout for this cast
      // to succeed.
      return new FragmentDrugsTabHostBinding((FrameLayout) rootView, drugsTabLayout, drugsViewPager,
          fragmentContainer);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
