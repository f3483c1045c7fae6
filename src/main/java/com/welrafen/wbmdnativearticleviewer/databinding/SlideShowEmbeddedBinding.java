/*
 * Gives typed access to the views of the slide_show_embedded layout, whose root is a LinearLayout:
 * two caption text views, a title, left and right arrow images, a slide counter and a ViewPager.
 * Both inflate overloads end in bind, and bind can also be called on its own with a view that is
 * already inflated. bind looks up each child ID in a fixed order and either returns a binding with
 * every field filled or throws, so no field of a built instance is null. Apart from these view
 * references, an instance holds no state.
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

/**
 * The constructor is private, so instances come only from bind. getRoot hands back the same view
 * object that bind was given.
 */
public final class SlideShowEmbeddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView captionTextTextView;

  @NonNull
  public final CustomFontTextView captionTitleTextView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView slideCounterTextView;

  @NonNull
  public final ViewPager slidesViewPager;

  @NonNull
  public final CustomFontTextView titleTextView;

  private SlideShowEmbeddedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView captionTextTextView, @NonNull CustomFontTextView captionTitleTextView,
      @NonNull ImageView leftArrow, @NonNull ImageView rightArrow,
      @NonNull TextView slideCounterTextView, @NonNull ViewPager slidesViewPager,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.captionTextTextView = captionTextTextView;
    this.captionTitleTextView = captionTitleTextView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.slideCounterTextView = slideCounterTextView;
    this.slidesViewPager = slidesViewPager;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to turn the root's layout attributes into
   * LayoutParams. The result is returned detached, and the caller adds it to a parent.
   */
  @NonNull
  public static SlideShowEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideShowEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build LayoutParams that suit the parent while
    // still returning the inflated root. With true, inflate would return the parent instead, and
    // bind would try to cast that parent. When attachToParent is true, parent is dereferenced
    // below, so it must be non-null.
    View root = inflater.inflate(R.layout.slide_show_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideShowEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id holding the first ID that was
    // not found. The lookups run in the order written: if both left_arrow and title_text_view are
    // missing, the error names left_arrow. findChildViewById searches the descendants of rootView,
    // not rootView itself.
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

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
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

      id = R.id.title_text_view;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      return new SlideShowEmbeddedBinding((LinearLayout) rootView, captionTextTextView,
          captionTitleTextView, leftArrow, rightArrow, slideCounterTextView, slidesViewPager,
          titleTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
