/*
 * Gives typed access to the vertical_slideshow layout, whose root is a ConstraintLayout: a caption
 * title and caption text, an ImageFilterView, a paragraph text view and a slide counter. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, and then hand it
 * to bind. bind resolves the five child IDs in a fixed order and returns a fully filled binding,
 * or throws an exception naming the first ID it could not find.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class VerticalSlideshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView captionTextTextView;

  @NonNull
  public final CustomFontTextView captionTitleTextView;

  /**
   * imageView is typed as the constraintlayout library's ImageFilterView. If a view with
   * image_view exists but is of another class, the assignment in bind fails with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final CustomFontTextView paragraphTextView;

  @NonNull
  public final TextView slideCounterTextView;

  private VerticalSlideshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView captionTextTextView,
      @NonNull CustomFontTextView captionTitleTextView, @NonNull ImageFilterView imageView,
      @NonNull CustomFontTextView paragraphTextView, @NonNull TextView slideCounterTextView) {
    this.rootView = rootView;
    this.captionTextTextView = captionTextTextView;
    this.captionTitleTextView = captionTitleTextView;
    this.imageView = imageView;
    this.paragraphTextView = paragraphTextView;
    this.slideCounterTextView = slideCounterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own
    // ConstraintLayout. With true, inflate would return the parent, and the cast in bind would
    // fail.
    View root = inflater.inflate(R.layout.vertical_slideshow, parent, false);
    // parent is dereferenced here, so callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSlideshowBinding bind(@NonNull View rootView) {
    int id;
    // The order is caption text, caption title, image, paragraph, counter. When several views are
    // missing, only the first one in this order is reported.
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

      id = R.id.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.paragraph_text_view;
      CustomFontTextView paragraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTextView == null) {
        break missingId;
      }

      id = R.id.slide_counter_text_view;
      TextView slideCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideCounterTextView == null) {
        break missingId;
      }

      // This line runs only after every lookup found its view. The root itself is never searched,
      // because findChildViewById looks only below it.
      return new VerticalSlideshowBinding((ConstraintLayout) rootView, captionTextTextView,
          captionTitleTextView, imageView, paragraphTextView, slideCounterTextView);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
