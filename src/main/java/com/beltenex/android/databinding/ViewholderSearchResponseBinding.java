/*
 * Binds the search-response row layout, exposing its title view and the off-market text view as
 * fields. Inflation and binding both go through bind, which requires both children to exist under
 * a LinearLayout root and throws otherwise.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewholderSearchResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewOffMarket;

  /**
   * Typed as AppCompatTextView, so the view under txt_item_title must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView txtItemTitle;

  private ViewholderSearchResponseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewOffMarket, @NonNull AppCompatTextView txtItemTitle) {
    this.rootView = rootView;
    this.textViewOffMarket = textViewOffMarket;
    this.txtItemTitle = txtItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSearchResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSearchResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws, so callers that
    // attach must pass a parent.
    View root = inflater.inflate(R.layout.viewholder_search_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSearchResponseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when both ids are missing the message names
    // text_view_off_market, the first one checked.
    missingId: {
      id = R.id.text_view_off_market;
      TextView textViewOffMarket = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffMarket == null) {
        break missingId;
      }

      id = R.id.txt_item_title;
      AppCompatTextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast assumes a LinearLayout.
      return new ViewholderSearchResponseBinding((LinearLayout) rootView, textViewOffMarket,
          txtItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
