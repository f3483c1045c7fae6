/*
 * Holds typed references to the two text views of a search_result layout under a LinearLayout
 * root. Inflation goes through bind, which checks that both children exist before calling the
 * private constructor, so a returned binding never carries a null field.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final TextView searchResultInput;

  private SearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView searchResult,
      @NonNull TextView searchResultInput) {
    this.rootView = rootView;
    this.searchResult = searchResult;
    this.searchResultInput = searchResultInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value handed to bind; the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // search_result is checked before search_result_input, so if both are absent the exception
    // names only search_result.
    missingId: {
      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_result_input;
      TextView searchResultInput = ViewBindings.findChildViewById(rootView, id);
      if (searchResultInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SearchResultBinding((LinearLayout) rootView, searchResult, searchResultInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
