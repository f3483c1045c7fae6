/*
 * View binding for a news feed item card holding a thumbnail image and two CustomFontTextViews.
 * inflate builds the layout and passes its root to bind. bind finds the three views by id and
 * wraps them together with the CardView root. If any of the three views is not found, bind throws
 * a NullPointerException naming the first missing id, so it never returns a partly filled binding.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class ViewholderNewsFeedItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final CustomFontTextView textViewDescription;

  @NonNull
  public final CustomFontTextView textViewTitle;

  private ViewholderNewsFeedItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewThumbnail, @NonNull CustomFontTextView textViewDescription,
      @NonNull CustomFontTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNewsFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attaching. That way
    // inflate returns the item root itself rather than the parent, while the parent still provides
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.viewholder_news_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsFeedItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view breaks out of this labeled block with id still holding the lookup that
    // failed. The return inside the block is the only normal exit.
    missingId: {
      id = R.id.image_view_thumbnail;
      // Searches the root's children for the id.
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      CustomFontTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      CustomFontTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. Calling bind with any other type of view
      // throws ClassCastException once all three ids have been found.
      return new ViewholderNewsFeedItemBinding((CardView) rootView, imageViewThumbnail,
          textViewDescription, textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
