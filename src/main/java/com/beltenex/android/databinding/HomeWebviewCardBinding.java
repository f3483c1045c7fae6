/*
 * Binds the home_webview_card layout, a CardView root with a description, a thumbnail and a title.
 * It uses the same child ids and field names as HomeNewsCardBinding but has no channel or date
 * views. The root is exposed both through getRoot and as homeNewsCard, which hold the same object.
 * Inflation always goes through bind, which checks the children in a fixed order and throws with
 * the name of the first one that is absent.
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

public final class HomeWebviewCardBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final androidx.cardview.widget.CardView homeNewsCard;

  @NonNull
  public final TextView homeNewsCardDescription;

  @NonNull
  public final ImageView homeNewsCardThumbnail;

  @NonNull
  public final TextView homeNewsCardTitle;

  private HomeWebviewCardBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull androidx.cardview.widget.CardView homeNewsCard,
      @NonNull TextView homeNewsCardDescription, @NonNull ImageView homeNewsCardThumbnail,
      @NonNull TextView homeNewsCardTitle) {
    this.rootView = rootView;
    this.homeNewsCard = homeNewsCard;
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
  public static HomeWebviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWebviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind receives the card root rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_webview_card, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWebviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly, so id is first assigned at the description lookup, before any
      // break can happen.
      androidx.cardview.widget.CardView homeNewsCard = (androidx.cardview.widget.CardView) rootView;

      id = R.id.home_news_card_description;
      // findChildViewById searches below the root and returns null when the id is absent.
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

      return new HomeWebviewCardBinding((androidx.cardview.widget.CardView) rootView, homeNewsCard,
          homeNewsCardDescription, homeNewsCardThumbnail, homeNewsCardTitle);
    }
    // For example, a layout without a title leaves id at R.id.home_news_card_title, so the message
    // names the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
