/*
 * Binds the news-feed layout. bind looks up the progress bar, feed list, search button, title text
 * and toolbar among the root's descendants, and the first absent ID ends the walk with a
 * NullPointerException naming it. The root is exposed twice, as the private rootView_ returned by
 * getRoot and as the public field rootView, and both hold the same RelativeLayout.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class ActivityNewsFeedBinding implements ViewBinding {
  /**
   * Carries a trailing underscore so it doesn't clash with the public rootView field; both refer
   * to the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNewsFeed;

  /**
   * Set from the cast root in bind rather than from a lookup, so it never goes through the
   * presence check.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final CustomFontTextView textViewFeedTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewsFeedBinding(@NonNull RelativeLayout rootView_,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewNewsFeed,
      @NonNull RelativeLayout rootView, @NonNull ImageView searchButton,
      @NonNull CustomFontTextView textViewFeedTitle, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.progressBar = progressBar;
    this.recyclerViewNewsFeed = recyclerViewNewsFeed;
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.textViewFeedTitle = textViewFeedTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and the root's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_feed, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order progress_bar, recycler_view_news_feed, search_button,
      // text_view_feed_title, toolbar, and the first null decides which ID is reported.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_news_feed;
      RecyclerView recyclerViewNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewsFeed == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout throws ClassCastException here, after only two lookups.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.text_view_feed_title;
      CustomFontTextView textViewFeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first argument casts the root again for getRoot, while the local rootView_ fills the
      // public rootView slot, so both fields end up holding the same view.
      return new ActivityNewsFeedBinding((RelativeLayout) rootView, progressBar,
          recyclerViewNewsFeed, rootView_, searchButton, textViewFeedTitle, toolbar);
    }
    // getResourceName turns the numeric ID into a full name, such as
    // com.beltenex.android:id/search_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
