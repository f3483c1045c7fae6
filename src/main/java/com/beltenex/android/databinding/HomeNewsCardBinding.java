/*
 * Exposes the five child views of the home_news_card layout together with its root CardView. The
 * root appears twice, as the private rootView returned by getRoot and as the public homeNewsCard
 * field, and both hold the same object. Every inflate path ends in bind, which checks the children
 * in a fixed order (channel, date, description, thumbnail, title) and stops at the first one that
 * is absent, throwing with that view's resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class HomeNewsCardBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as rootView, since bind takes the root itself instead of searching for a child.
   */
  @NonNull
  public final androidx.cardview.widget.CardView homeNewsCard;

  @NonNull
  public final TextView homeNewsCardChannel;

  @NonNull
  public final TextView homeNewsCardDateText;

  @NonNull
  public final TextView homeNewsCardDescription;

  @NonNull
  public final ImageView homeNewsCardThumbnail;

  @NonNull
  public final TextView homeNewsCardTitle;

  private HomeNewsCardBinding(
      @NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView homeNewsCard,
      @NonNull TextView homeNewsCardChannel, @NonNull TextView homeNewsCardDateText,
      @NonNull TextView homeNewsCardDescription, @NonNull ImageView homeNewsCardThumbnail,
      @NonNull TextView homeNewsCardTitle) {
    this.rootView = rootView;
    this.homeNewsCard = homeNewsCard;
    this.homeNewsCardChannel = homeNewsCardChannel;
    this.homeNewsCardDateText = homeNewsCardDateText;
    this.homeNewsCardDescription = homeNewsCardDescription;
    this.homeNewsCardThumbnail = homeNewsCardThumbnail;
    this.homeNewsCardTitle = homeNewsCardTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached card with no parent layout params, which is what a caller that adds the
    // view later needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always receives the card root, not the
    // parent.
    View root = inflater.inflate(R.layout.home_news_card, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, so no id is checked before the first lookup, and id is always
      // assigned before any break can happen.
      androidx.cardview.widget.CardView homeNewsCard = (androidx.cardview.widget.CardView) rootView;

      id = R.id.home_news_card_channel;
      // ViewBindings.findChildViewById searches below the root and returns null when nothing
      // matches, which sends control to the throw.
      TextView homeNewsCardChannel = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCardChannel == null) {
        break missingId;
      }

      id = R.id.home_news_card_date_text;
      TextView homeNewsCardDateText = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCardDateText == null) {
        break missingId;
      }

      id = R.id.home_news_card_description;
      TextView homeNewsCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCardDescription == null) {
        break missingId;
      }

      id = R.id.home_news_card_thumbnail;
      ImageView homeNewsCardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCardThumbnail == null) {
        break missingId;
      }

      id = R.id.home_news_card_title;
      TextView homeNewsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCardTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as homeNewsCard.
      return new HomeNewsCardBinding((androidx.cardview.widget.CardView) rootView, homeNewsCard,
          homeNewsCardChannel, homeNewsCardDateText, homeNewsCardDescription,
          homeNewsCardThumbnail, homeNewsCardTitle);
    }
    // For example, if the thumbnail is absent, id still holds R.id.home_news_card_thumbnail
    // because the title lookup was never reached, so the message names the thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
