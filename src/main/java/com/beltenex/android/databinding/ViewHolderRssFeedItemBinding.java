/*
 * Binds the view_holder_rss_feed_item layout: a LinearLayout with two AppCompatTextViews for the
 * publication date and the feed title. Callers inflate fresh or bind an existing root. bind looks
 * up txt_pub_date, then txt_rss_feed_title, and throws a NullPointerException naming the first one
 * missing.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewHolderRssFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtPubDate;

  @NonNull
  public final AppCompatTextView txtRssFeedTitle;

  private ViewHolderRssFeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtPubDate, @NonNull AppCompatTextView txtRssFeedTitle) {
    this.rootView = rootView;
    this.txtPubDate = txtPubDate;
    this.txtRssFeedTitle = txtRssFeedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRssFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRssFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which is what bind casts.
    View root = inflater.inflate(R.layout.view_holder_rss_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRssFeedItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_pub_date;
      // The root itself is never matched, only the views beneath it.
      AppCompatTextView txtPubDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPubDate == null) {
        break missingId;
      }

      id = R.id.txt_rss_feed_title;
      AppCompatTextView txtRssFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRssFeedTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast can still fail if the layout's root
      // is not a LinearLayout.
      return new ViewHolderRssFeedItemBinding((LinearLayout) rootView, txtPubDate, txtRssFeedTitle);
    }
    // If both views are missing, id still holds txt_pub_date, because the first failing lookup
    // ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
