/*
 * Binds the news search result layout, keeping its thumbnail, divider, description and title in
 * final fields alongside the root. Inflation always ends in bind, which looks the children up by
 * id in a fixed order and stops at the first one missing. The missing view's resource name goes
 * into the thrown exception, so a binding exists only when all four children are present.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewHolderSearchItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewThumbnail;

  /**
   * Alias of rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ViewHolderSearchItemNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewThumbnail,
      @NonNull ConstraintLayout layoutContainer, @NonNull View lineDivider,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewThumbnail = imageViewThumbnail;
    this.layoutContainer = layoutContainer;
    this.lineDivider = lineDivider;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. When attachToParent is true the
   * view is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ViewHolderSearchItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchItemNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The thumbnail is checked before the root is cast. A root that is not a ConstraintLayout
      // and also lacks the thumbnail therefore throws NullPointerException, not
      // ClassCastException.
      id = R.id.image_view_thumbnail;
      AppCompatImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      final ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Example: if the description and title are both absent, the break at the description leaves
      // id at text_view_description, so only that name is reported.
      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ViewHolderSearchItemNewsBinding((ConstraintLayout) rootView, imageViewThumbnail,
          layoutContainer, lineDivider, textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
