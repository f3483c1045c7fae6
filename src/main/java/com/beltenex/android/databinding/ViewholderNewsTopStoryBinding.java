/*
 * View binding for the news top-story card. inflate builds the layout and hands its root to bind.
 * bind looks up the subtitle, the title, an image and a FrameLayout section in that order and
 * wraps them with the CardView root. The first view that cannot be found stops the lookup and
 * becomes the id named in a NullPointerException, so every field of a returned binding is set.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class ViewholderNewsTopStoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView textViewNewsHomeFeatureSubtitle;

  @NonNull
  public final CustomFontTextView textViewNewsHomeFeatureTitle;

  @NonNull
  public final ImageView topStoriesImage;

  @NonNull
  public final FrameLayout topStoriesSection;

  private ViewholderNewsTopStoryBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView textViewNewsHomeFeatureSubtitle,
      @NonNull CustomFontTextView textViewNewsHomeFeatureTitle, @NonNull ImageView topStoriesImage,
      @NonNull FrameLayout topStoriesSection) {
    this.rootView = rootView;
    this.textViewNewsHomeFeatureSubtitle = textViewNewsHomeFeatureSubtitle;
    this.textViewNewsHomeFeatureTitle = textViewNewsHomeFeatureTitle;
    this.topStoriesImage = topStoriesImage;
    this.topStoriesSection = topStoriesSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNewsTopStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, so it receives no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsTopStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this point, so inflate returns the card itself. Attaching is done
    // by hand below, so that bind receives the card and not the parent.
    View root = inflater.inflate(R.layout.viewholder_news_top_story, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsTopStoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first writes its id, so when the block breaks out, id names the view that was
    // missing. The later lookups are skipped.
    missingId: {
      id = R.id.text_view_news_home_feature_subtitle;
      // findChildViewById searches the views below rootView.
      CustomFontTextView textViewNewsHomeFeatureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsHomeFeatureSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_news_home_feature_title;
      CustomFontTextView textViewNewsHomeFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsHomeFeatureTitle == null) {
        break missingId;
      }

      id = R.id.top_stories_image;
      ImageView topStoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (topStoriesImage == null) {
        break missingId;
      }

      id = R.id.top_stories_section;
      // The section is looked up last, so an error about it means the three earlier views were all
      // found.
      FrameLayout topStoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (topStoriesSection == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView. Any other root view throws ClassCastException
      // here.
      return new ViewholderNewsTopStoryBinding((CardView) rootView,
          textViewNewsHomeFeatureSubtitle, textViewNewsHomeFeatureTitle, topStoriesImage,
          topStoriesSection);
    }
    // The numeric id is turned into its package:type/name resource name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
