/*
 * Binds the view_holder_recently_viewed_item layout: a CardView root with a type label, date,
 * thumbnail and title. bind looks up article_type, then the date, thumbnail and title, in that
 * order. It stops at the first absent view and throws with its resource name, and builds the
 * binding only when all four are present. The root is exposed both through getRoot and through the
 * homeNewsCard field, which hold the same CardView.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewHolderRecentlyViewedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleType;

  @NonNull
  public final CardView homeNewsCard;

  @NonNull
  public final TextView homeNewsCardDate;

  @NonNull
  public final ImageView homeNewsCardThumbnail;

  @NonNull
  public final TextView homeNewsCardTitle;

  private ViewHolderRecentlyViewedItemBinding(@NonNull CardView rootView,
      @NonNull TextView articleType, @NonNull CardView homeNewsCard,
      @NonNull TextView homeNewsCardDate, @NonNull ImageView homeNewsCardThumbnail,
      @NonNull TextView homeNewsCardTitle) {
    this.rootView = rootView;
    this.articleType = articleType;
    this.homeNewsCard = homeNewsCard;
    this.homeNewsCardDate = homeNewsCardDate;
    this.homeNewsCardThumbnail = homeNewsCardThumbnail;
    this.homeNewsCardTitle = homeNewsCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecentlyViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only lends layout params. The addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.view_holder_recently_viewed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecentlyViewedItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // article_type is checked before the root cast, so a layout without it reports the missing
      // id even if its root is not a CardView.
      id = R.id.article_type;
      TextView articleType = ViewBindings.findChildViewById(rootView, id);
      if (articleType == null) {
        break missingId;
      }

      // homeNewsCard is the root itself rather than a looked-up child, so it cannot be missing,
      // only of the wrong type.
      CardView homeNewsCard = (CardView) rootView;

      id = R.id.home_news_card_date;
      TextView homeNewsCardDate = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsCardDate == null) {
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

      return new ViewHolderRecentlyViewedItemBinding((CardView) rootView, articleType,
          homeNewsCard, homeNewsCardDate, homeNewsCardThumbnail, homeNewsCardTitle);
    }
    // For example, a layout with the type label and date but no thumbnail leaves id at
    // home_news_card_thumbnail, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
