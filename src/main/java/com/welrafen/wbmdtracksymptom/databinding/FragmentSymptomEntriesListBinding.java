/*
 * Binds the symptom entries list layout, rooted in a NestedScrollView that holds an included
 * sign-in banner and a RecyclerView. Both inflate overloads inflate the layout and pass the root
 * to bind. bind resolves the banner and then the list, and throws with the first missing ID's
 * resource name. Any instance it returns has both fields filled.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class FragmentSymptomEntriesListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding of the included banner layout, filled by
   * LayoutBannerRegisterUserListEntriesBinding.bind on the view found under sign_in_banner2.
   */
  @NonNull
  public final LayoutBannerRegisterUserListEntriesBinding signInBanner2;

  @NonNull
  public final RecyclerView symptomsRecyclerView;

  private FragmentSymptomEntriesListBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutBannerRegisterUserListEntriesBinding signInBanner2,
      @NonNull RecyclerView symptomsRecyclerView) {
    this.rootView = rootView;
    this.signInBanner2 = signInBanner2;
    this.symptomsRecyclerView = symptomsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomEntriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomEntriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if asked, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_symptom_entries_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomEntriesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sign_in_banner2;
      View signInBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (signInBanner2 == null) {
        break missingId;
      }
      // A view missing inside the banner fails within this nested bind, before
      // symptomsRecyclerView is looked up.
      LayoutBannerRegisterUserListEntriesBinding binding_signInBanner2 = LayoutBannerRegisterUserListEntriesBinding.bind(signInBanner2);

      id = R.id.symptomsRecyclerView;
      RecyclerView symptomsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (symptomsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout with another root type throws
      // ClassCastException here.
      return new FragmentSymptomEntriesListBinding((NestedScrollView) rootView,
          binding_signInBanner2, symptomsRecyclerView);
    }
    // Reports whichever of the two IDs was being resolved when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
