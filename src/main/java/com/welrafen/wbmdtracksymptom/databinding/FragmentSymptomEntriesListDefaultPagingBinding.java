/*
 * Binds the default paging variant of the symptom entries list, rooted in a
 * TouchDetectableScrollView that holds a sign-in banner include, a header, a description, a
 * RecyclerView and a no-result text. Both inflate overloads inflate the layout and pass the root
 * to bind. bind takes the root as the scroll view field, then resolves the five children in order,
 * and throws with the resource name of the first missing one. The root view is reachable both
 * through getRoot and through nestedScrollView.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;
import com.welrafen.wbmdtracksymptom.views.ui.fragments.TouchDetectableScrollView;

public final class FragmentSymptomEntriesListDefaultPagingBinding implements ViewBinding {
  @NonNull
  private final TouchDetectableScrollView rootView;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final TouchDetectableScrollView nestedScrollView;

  @NonNull
  public final LayoutBannerRegisterUserListEntriesBinding signInBanner2;

  @NonNull
  public final AppCompatTextView symptomEntriesDesc;

  @NonNull
  public final AppCompatTextView symptomHeader;

  @NonNull
  public final RecyclerView symptomsRecyclerView;

  /**
   * View found under the ID txt_no_result; bind requires it to exist like every other child.
   */
  @NonNull
  public final AppCompatTextView txtNoResult;

  private FragmentSymptomEntriesListDefaultPagingBinding(
      @NonNull TouchDetectableScrollView rootView,
      @NonNull TouchDetectableScrollView nestedScrollView,
      @NonNull LayoutBannerRegisterUserListEntriesBinding signInBanner2,
      @NonNull AppCompatTextView symptomEntriesDesc, @NonNull AppCompatTextView symptomHeader,
      @NonNull RecyclerView symptomsRecyclerView, @NonNull AppCompatTextView txtNoResult) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.signInBanner2 = signInBanner2;
    this.symptomEntriesDesc = symptomEntriesDesc;
    this.symptomHeader = symptomHeader;
    this.symptomsRecyclerView = symptomsRecyclerView;
    this.txtNoResult = txtNoResult;
  }

  @Override
  @NonNull
  public TouchDetectableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomEntriesListDefaultPagingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomEntriesListDefaultPagingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params, and addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.fragment_symptom_entries_list_default_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomEntriesListDefaultPagingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is assigned; if the root is not a TouchDetectableScrollView it
      // throws ClassCastException rather than breaking, so the missing-ID path never sees an unset
      // id.
      TouchDetectableScrollView nestedScrollView = (TouchDetectableScrollView) rootView;

      // Uses the same banner ID as the non-paging list layout, so both bind to the same banner
      // binding type.
      id = R.id.sign_in_banner2;
      View signInBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (signInBanner2 == null) {
        break missingId;
      }
      // Banner sub-views are checked here, before the header, description and list lookups.
      LayoutBannerRegisterUserListEntriesBinding binding_signInBanner2 = LayoutBannerRegisterUserListEntriesBinding.bind(signInBanner2);

      id = R.id.symptomEntriesDesc;
      AppCompatTextView symptomEntriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (symptomEntriesDesc == null) {
        break missingId;
      }

      id = R.id.symptomHeader;
      AppCompatTextView symptomHeader = ViewBindings.findChildViewById(rootView, id);
      if (symptomHeader == null) {
        break missingId;
      }

      id = R.id.symptomsRecyclerView;
      RecyclerView symptomsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (symptomsRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_no_result;
      AppCompatTextView txtNoResult = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResult == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; rootView is cast again for the private root
      // field.
      return new FragmentSymptomEntriesListDefaultPagingBinding((TouchDetectableScrollView) rootView,
          nestedScrollView, binding_signInBanner2, symptomEntriesDesc, symptomHeader,
          symptomsRecyclerView, txtNoResult);
    }
    // Names the first missing view, for example an id/txt_no_result entry when the no-result text
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
