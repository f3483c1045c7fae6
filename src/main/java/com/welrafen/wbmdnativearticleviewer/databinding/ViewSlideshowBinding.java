/*
 * Binds the slideshow layout to typed fields. These cover three caption texts, a paragraph, a
 * title, a channel label, a slide counter, left and right arrow images and a ViewPager. `inflate`
 * builds R.layout.view_slideshow and hands the root to `bind`. `bind` resolves all ten children in
 * a fixed order and fails on the first missing one. The result holds the root and the children as
 * final references, so callers reach each child through one lookup pass instead of repeated
 * searches.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView captionTextTextView;

  @NonNull
  public final CustomFontTextView captionTitleTextView;

  @NonNull
  public final CustomFontTextView imageCaptionTextView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final CustomFontTextView paragraphTextView;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Declared as a plain TextView, unlike the custom font views around it, so the layout may use
   * any TextView subclass for this id.
   */
  @NonNull
  public final TextView slideCounterTextView;

  /**
   * Typed as ViewPager, so the view with this id must be a ViewPager or a subclass, or the
   * assignment in `bind` fails with ClassCastException.
   */
  @NonNull
  public final ViewPager slidesViewPager;

  @NonNull
  public final CustomFontTextView textChannel;

  @NonNull
  public final CustomFontTextView titleTextView;

  private ViewSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView captionTextTextView,
      @NonNull CustomFontTextView captionTitleTextView,
      @NonNull CustomFontTextView imageCaptionTextView, @NonNull ImageView leftArrow,
      @NonNull CustomFontTextView paragraphTextView, @NonNull ImageView rightArrow,
      @NonNull TextView slideCounterTextView, @NonNull ViewPager slidesViewPager,
      @NonNull CustomFontTextView textChannel, @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.captionTextTextView = captionTextTextView;
    this.captionTitleTextView = captionTitleTextView;
    this.imageCaptionTextView = imageCaptionTextView;
    this.leftArrow = leftArrow;
    this.paragraphTextView = paragraphTextView;
    this.rightArrow = rightArrow;
    this.slideCounterTextView = slideCounterTextView;
    this.slidesViewPager = slidesViewPager;
    this.textChannel = textChannel;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ViewSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent is used only to build layout params. The
    // explicit addView below does the attaching, which means a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.view_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideshowBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // The lookups run in the order below, and id is reassigned before each one. After a break, id
    // therefore names the first missing child in this order. For example, if both arrows are
    // absent, the message names left_arrow, because it is checked before right_arrow.
    missingId: {
      id = R.id.caption_text_text_view;
      CustomFontTextView captionTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextTextView == null) {
        break missingId;
      }

      id = R.id.caption_title_text_view;
      CustomFontTextView captionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTitleTextView == null) {
        break missingId;
      }

      id = R.id.image_caption_text_view;
      CustomFontTextView imageCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionTextView == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.paragraph_text_view;
      CustomFontTextView paragraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTextView == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.slide_counter_text_view;
      TextView slideCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideCounterTextView == null) {
        break missingId;
      }

      id = R.id.slides_view_pager;
      ViewPager slidesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slidesViewPager == null) {
        break missingId;
      }

      id = R.id.text_channel;
      CustomFontTextView textChannel = ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The cast requires the root itself to
      // be a LinearLayout.
      return new ViewSlideshowBinding((LinearLayout) rootView, captionTextTextView,
          captionTitleTextView, imageCaptionTextView, leftArrow, paragraphTextView, rightArrow,
          slideCounterTextView, slidesViewPager, textChannel, titleTextView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
