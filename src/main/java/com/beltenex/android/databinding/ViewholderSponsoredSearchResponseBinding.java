/*
 * Binds the sponsored search-result row layout, exposing a wrapper, the result wrapper, an icon,
 * item and off-market text, and two CustomFontTextView sponsor labels. Both inflate overloads lead
 * into bind, which resolves six children by id in a fixed order and then builds the instance. The
 * root serves as contentWrapper, so callers holding either reference hold the same view. An absent
 * child stops binding with an exception naming that child's id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class ViewholderSponsoredSearchResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final LinearLayout resultWrapper;

  @NonNull
  public final ImageView searchTypeIcon;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewOffMarket;

  /**
   * Declared as CustomFontTextView, so the view at text_view_sponsor must be that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomFontTextView textViewSponsor;

  @NonNull
  public final CustomFontTextView textViewSponsoredContentLabel;

  private ViewholderSponsoredSearchResponseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentWrapper, @NonNull LinearLayout resultWrapper,
      @NonNull ImageView searchTypeIcon, @NonNull TextView textViewItem,
      @NonNull TextView textViewOffMarket, @NonNull CustomFontTextView textViewSponsor,
      @NonNull CustomFontTextView textViewSponsoredContentLabel) {
    this.rootView = rootView;
    this.contentWrapper = contentWrapper;
    this.resultWrapper = resultWrapper;
    this.searchTypeIcon = searchTypeIcon;
    this.textViewItem = textViewItem;
    this.textViewOffMarket = textViewOffMarket;
    this.textViewSponsor = textViewSponsor;
    this.textViewSponsoredContentLabel = textViewSponsoredContentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSponsoredSearchResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSponsoredSearchResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach step below is the only place the view joins the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_sponsored_search_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSponsoredSearchResponseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Break statements in this block carry control past the return to the throw, with id set to
    // the last id tried. For instance, if result_wrapper, search_type_icon and text_view_item
    // resolve but text_view_off_market does not, the exception names text_view_off_market and the
    // sponsor views are never looked up.
    missingId: {
      // No lookup is made for the content wrapper because the root is the wrapper; this cast
      // throws ClassCastException for a non-LinearLayout root.
      LinearLayout contentWrapper = (LinearLayout) rootView;

      id = R.id.result_wrapper;
      LinearLayout resultWrapper = ViewBindings.findChildViewById(rootView, id);
      if (resultWrapper == null) {
        break missingId;
      }

      id = R.id.search_type_icon;
      ImageView searchTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeIcon == null) {
        break missingId;
      }

      id = R.id.text_view_item;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.text_view_off_market;
      TextView textViewOffMarket = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffMarket == null) {
        break missingId;
      }

      id = R.id.text_view_sponsor;
      CustomFontTextView textViewSponsor = ViewBindings.findChildViewById(rootView, id);
      if (textViewSponsor == null) {
        break missingId;
      }

      id = R.id.text_view_sponsored_content_label;
      CustomFontTextView textViewSponsoredContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSponsoredContentLabel == null) {
        break missingId;
      }

      return new ViewholderSponsoredSearchResponseBinding((LinearLayout) rootView, contentWrapper,
          resultWrapper, searchTypeIcon, textViewItem, textViewOffMarket, textViewSponsor,
          textViewSponsoredContentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
