/*
 * Binds the fragment_all_search_results layout: a NestedScrollView root containing a RecyclerView
 * of results, a progress bar and a CustomFontTextView for the no-results case. bind resolves the
 * three children by ID and exposes the root twice, as getRoot and as scrollViewSearchResult,
 * because that field is cast from the root instead of looked up. Any missing child stops the
 * lookups and throws a NullPointerException naming its ID.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class FragmentAllSearchResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listAllSearchResults;

  @NonNull
  public final NestedScrollView scrollViewSearchResult;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final CustomFontTextView txtAllSearchNoResults;

  private FragmentAllSearchResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listAllSearchResults,
      @NonNull NestedScrollView scrollViewSearchResult, @NonNull ProgressBar searchProgressBar,
      @NonNull CustomFontTextView txtAllSearchNoResults) {
    this.rootView = rootView;
    this.listAllSearchResults = listAllSearchResults;
    this.scrollViewSearchResult = scrollViewSearchResult;
    this.searchProgressBar = searchProgressBar;
    this.txtAllSearchNoResults = txtAllSearchNoResults;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_all_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSearchResultsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.list_all_search_results;
      RecyclerView listAllSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (listAllSearchResults == null) {
        break missingId;
      }

      // No lookup here, since findChildViewById searches the root's children and not the root. The
      // root is cast directly, so this step never breaks out of the block.
      NestedScrollView scrollViewSearchResult = (NestedScrollView) rootView;

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_all_search_no_results;
      // A view at this ID that is not a CustomFontTextView fails with ClassCastException on this
      // assignment rather than returning null.
      CustomFontTextView txtAllSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtAllSearchNoResults == null) {
        break missingId;
      }

      // The first two arguments after the root differ, but scrollViewSearchResult and the root
      // argument are the same object.
      return new FragmentAllSearchResultsBinding((NestedScrollView) rootView, listAllSearchResults,
          scrollViewSearchResult, searchProgressBar, txtAllSearchNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
