/*
 * Binds home_shimmer_holder_item, a CardView root holding five ShimmerFrameLayout placeholders for
 * a card's channel, date, description, thumbnail and title. bind looks these up in that order,
 * which is the same set and order of children that HomeNewsCardBinding requires, so the fields of
 * the two classes match one to one. Inflation always goes detached first, then adds the view to
 * the parent if asked, then runs bind, so a missing placeholder surfaces as an exception naming
 * its id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltenex.android.R;

public final class HomeShimmerHolderItemBinding implements ViewBinding {
  /**
   * The card root returned by getRoot; unlike the news card binding, it is not also exposed as a
   * public field.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ShimmerFrameLayout channelShimmer;

  @NonNull
  public final ShimmerFrameLayout dateShimmer;

  @NonNull
  public final ShimmerFrameLayout descriptionShimmer;

  @NonNull
  public final ShimmerFrameLayout thumbnailShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  private HomeShimmerHolderItemBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ShimmerFrameLayout channelShimmer, @NonNull ShimmerFrameLayout dateShimmer,
      @NonNull ShimmerFrameLayout descriptionShimmer, @NonNull ShimmerFrameLayout thumbnailShimmer,
      @NonNull ShimmerFrameLayout titleShimmer) {
    this.rootView = rootView;
    this.channelShimmer = channelShimmer;
    this.dateShimmer = dateShimmer;
    this.descriptionShimmer = descriptionShimmer;
    this.thumbnailShimmer = thumbnailShimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShimmerHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShimmerHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the item root, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.home_shimmer_holder_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShimmerHolderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error after a break names the placeholder
    // that was not found.
    int id;
    missingId: {
      id = R.id.channel_shimmer;
      // Returns null when no view below the root has this id, which leads to the throw.
      ShimmerFrameLayout channelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (channelShimmer == null) {
        break missingId;
      }

      id = R.id.date_shimmer;
      ShimmerFrameLayout dateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dateShimmer == null) {
        break missingId;
      }

      id = R.id.description_shimmer;
      ShimmerFrameLayout descriptionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShimmer == null) {
        break missingId;
      }

      id = R.id.thumbnail_shimmer;
      ShimmerFrameLayout thumbnailShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailShimmer == null) {
        break missingId;
      }

      id = R.id.title_shimmer;
      ShimmerFrameLayout titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new HomeShimmerHolderItemBinding((androidx.cardview.widget.CardView) rootView,
          channelShimmer, dateShimmer, descriptionShimmer, thumbnailShimmer, titleShimmer);
    }
    // For example, if date_shimmer is absent, the lookups stop there, id still holds
    // R.id.date_shimmer, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
