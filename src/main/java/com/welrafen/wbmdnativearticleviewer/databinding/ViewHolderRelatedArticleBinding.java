/*
 * Binds the related-article row layout. The outer root returned by getRoot is kept apart from a
 * separate required descendant with the id root_view, which is exposed as the public rootView
 * field. The other children are a header text, a description text, a thumbnail and an overlay
 * image drawn for it. The inflate overloads create the row and call bind, which checks all five
 * children in order and throws on the first missing one.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderRelatedArticleBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, returned by getRoot. It is a different object from the
   * public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The LinearLayout found under the id root_view. bind searches below the top-level view, so this
   * field holds a descendant view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textViewDescription;

  @NonNull
  public final CustomFontTextView textViewHeader;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailOverlay;

  private ViewHolderRelatedArticleBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull CustomFontTextView textViewDescription,
      @NonNull CustomFontTextView textViewHeader, @NonNull ImageView thumbnail,
      @NonNull ImageView thumbnailOverlay) {
    this.root = root;
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewHeader = textViewHeader;
    this.thumbnail = thumbnail;
    this.thumbnailOverlay = thumbnailOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHolderRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the row's layout params; the row is attached only by the addView below, if at
    // all.
    View root = inflater.inflate(R.layout.view_holder_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRelatedArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup comes first, so a layout lacking root_view is reported by that id even if
      // other children are also absent.
      id = R.id.root_view;
      // Named with a trailing underscore because the parameter rootView already holds the
      // top-level view passed into bind.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      CustomFontTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      CustomFontTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_overlay;
      ImageView thumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOverlay == null) {
        break missingId;
      }

      // The top-level view is cast and stored as root, and the found descendant as rootView. The
      // cast requires the top-level view to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new ViewHolderRelatedArticleBinding((LinearLayout) rootView, rootView_,
          textViewDescription, textViewHeader, thumbnail, thumbnailOverlay);
    }
    // id still holds the lookup that failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
