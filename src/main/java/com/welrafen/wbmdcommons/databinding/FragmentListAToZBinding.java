/*
 * Binds the A-to-Z list screen: a FrameLayout root with a progress bar, a placeholder layout, a
 * no-results TextView, a RecyclerView and an included block. The included block is wrapped in its
 * own FragmentDontSeeYourMedBinding. inflate inflates detached, attaches only if asked, and passes
 * the new root to bind. bind checks five ids in a fixed order and stops at the first missing one.
 * It binds the included block as soon as that block is found, so errors inside it surface before
 * the remaining outer views are checked.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.R;

public final class FragmentListAToZBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar drugsAtozProgress;

  @NonNull
  public final RelativeLayout drugsPlaceHolder;

  /**
   * Holds the nested binding rather than a raw view, so callers reach the included button and
   * texts through layoutDontSeeYourMed's own fields.
   */
  @NonNull
  public final FragmentDontSeeYourMedBinding layoutDontSeeYourMed;

  @NonNull
  public final TextView noSearchResultsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListAToZBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar drugsAtozProgress, @NonNull RelativeLayout drugsPlaceHolder,
      @NonNull FragmentDontSeeYourMedBinding layoutDontSeeYourMed,
      @NonNull TextView noSearchResultsTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.drugsAtozProgress = drugsAtozProgress;
    this.drugsPlaceHolder = drugsPlaceHolder;
    this.layoutDontSeeYourMed = layoutDontSeeYourMed;
    this.noSearchResultsTextView = noSearchResultsTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAToZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAToZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_a_to_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAToZBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.drugs_atoz_progress;
      ProgressBar drugsAtozProgress = ViewBindings.findChildViewById(rootView, id);
      if (drugsAtozProgress == null) {
        break missingId;
      }

      id = R.id.drugsPlaceHolder;
      RelativeLayout drugsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (drugsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.layout_dont_see_your_med;
      // The included root is looked up as a plain View because the nested binding, not this one,
      // checks and casts its type.
      View layoutDontSeeYourMed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDontSeeYourMed == null) {
        break missingId;
      }
      // The nested bind casts the found view to RelativeLayout and searches its children. If any
      // inner view is missing, that binding's NullPointerException names the inner id and escapes
      // from here, and the no_search_results_text_view and recycler_view checks never run.
      FragmentDontSeeYourMedBinding binding_layoutDontSeeYourMed = FragmentDontSeeYourMedBinding.bind(layoutDontSeeYourMed);

      id = R.id.no_search_results_text_view;
      TextView noSearchResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even after all five
      // lookups have passed.
      return new FragmentListAToZBinding((FrameLayout) rootView, drugsAtozProgress,
          drugsPlaceHolder, binding_layoutDontSeeYourMed, noSearchResultsTextView, recyclerView);
    }
    // Only a break reaches this point, so id still holds the outer view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
