/*
 * Gives typed access to the search-results layout. Its root is a NestedScrollView holding a card
 * with the results RecyclerView, a ProgressBar and a no-results CustomFontTextView. inflate builds
 * the view tree and calls bind, which resolves each child by id in declaration order and returns a
 * binding only once all four children are found. The root is exposed twice, as getRoot() and as
 * scrollViewSearchResult, and both point to the same object.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView listContainer;

  @NonNull
  public final RecyclerView listSearchResults;

  @NonNull
  public final NestedScrollView scrollViewSearchResult;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final CustomFontTextView txtSearchNoResults;

  private FragmentSearchResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView listContainer, @NonNull RecyclerView listSearchResults,
      @NonNull NestedScrollView scrollViewSearchResult, @NonNull ProgressBar searchProgressBar,
      @NonNull CustomFontTextView txtSearchNoResults) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.listSearchResults = listSearchResults;
    this.scrollViewSearchResult = scrollViewSearchResult;
    this.searchProgressBar = searchProgressBar;
    this.txtSearchNoResults = txtSearchNoResults;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_container;
      CardView listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_search_results;
      RecyclerView listSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResults == null) {
        break missingId;
      }

      // The scroll view field is the root itself, taken by a cast rather than a lookup, so it
      // cannot be reported missing. A root of another type throws ClassCastException.
      NestedScrollView scrollViewSearchResult = (NestedScrollView) rootView;

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_search_no_results;
      // The lookup's generic result is cast to CustomFontTextView on assignment, so a view with
      // this id but another type throws ClassCastException.
      CustomFontTextView txtSearchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchNoResults == null) {
        break missingId;
      }

      return new FragmentSearchResultsBinding((NestedScrollView) rootView, listContainer,
          listSearchResults, scrollViewSearchResult, searchProgressBar, txtSearchNoResults);
    }
    // For example, with the card and list present but no progress bar, id holds
    // R.id.search_progress_bar and the message ends in id/search_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
