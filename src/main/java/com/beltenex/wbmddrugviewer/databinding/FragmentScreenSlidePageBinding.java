/*
 * Binds one page layout that shows a ZoomableImageView with a caption and its scroll container, a
 * description container with an expand and collapse toggle image, a slide counter with its
 * container, and a swipe message, all under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which looks the children up by id one at a time and throws
 * NullPointerException naming the first one missing. The root itself is bound twice, through
 * getRoot and as the content field.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.view.image.ZoomableImageView;

public final class FragmentScreenSlidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ScrollView captionContainer;

  /**
   * Same object as rootView; bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout detailDescriptionContainer;

  @NonNull
  public final ImageView expandCollapseTextToggle;

  @NonNull
  public final TextView slideCounter;

  @NonNull
  public final LinearLayout slideCounterContainer;

  /**
   * The lookup result is cast to ZoomableImageView when assigned, so any other view class at this
   * id throws ClassCastException.
   */
  @NonNull
  public final ZoomableImageView slideImageView;

  @NonNull
  public final TextView swipeMessage;

  private FragmentScreenSlidePageBinding(@NonNull RelativeLayout rootView, @NonNull TextView caption,
      @NonNull ScrollView captionContainer, @NonNull RelativeLayout content,
      @NonNull LinearLayout detailDescriptionContainer, @NonNull ImageView expandCollapseTextToggle,
      @NonNull TextView slideCounter, @NonNull LinearLayout slideCounterContainer,
      @NonNull ZoomableImageView slideImageView, @NonNull TextView swipeMessage) {
    this.rootView = rootView;
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.content = content;
    this.detailDescriptionContainer = detailDescriptionContainer;
    this.expandCollapseTextToggle = expandCollapseTextToggle;
    this.slideCounter = slideCounter;
    this.slideCounterContainer = slideCounterContainer;
    this.slideImageView = slideImageView;
    this.swipeMessage = swipeMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_screen_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlidePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The caption is checked first, so it is the id reported when several views are missing.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.captionContainer;
      ScrollView captionContainer = ViewBindings.findChildViewById(rootView, id);
      if (captionContainer == null) {
        break missingId;
      }

      // This step has no lookup and cannot fail, so id is left unchanged; it still holds the
      // caption container's id, but no break occurs before the next id is set.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.detail_description_container;
      LinearLayout detailDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.expandCollapseTextToggle;
      ImageView expandCollapseTextToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseTextToggle == null) {
        break missingId;
      }

      id = R.id.slide_counter;
      TextView slideCounter = ViewBindings.findChildViewById(rootView, id);
      if (slideCounter == null) {
        break missingId;
      }

      id = R.id.slide_counter_container;
      LinearLayout slideCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideCounterContainer == null) {
        break missingId;
      }

      id = R.id.slide_image_view;
      ZoomableImageView slideImageView = ViewBindings.findChildViewById(rootView, id);
      if (slideImageView == null) {
        break missingId;
      }

      id = R.id.swipe_message;
      TextView swipeMessage = ViewBindings.findChildViewById(rootView, id);
      if (swipeMessage == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the root field and once for content above; both
      // casts require a RelativeLayout root.
      return new FragmentScreenSlidePageBinding((RelativeLayout) rootView, caption, captionContainer,
          content, detailDescriptionContainer, expandCollapseTextToggle, slideCounter,
          slideCounterContainer, slideImageView, swipeMessage);
    }
    // For example, a layout without the swipe message passes every earlier check, breaks at the
    // last one, and reports the swipe_message resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
