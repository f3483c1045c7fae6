/*
 * Gives typed access to the vertical_view_holder_slideshow layout: a LinearLayout root that wraps
 * one VerticalSlideShow. inflate creates the tree and bind looks up slide_show. bind either
 * returns the binding or throws, naming the ID it could not find.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.VerticalSlideShow;

public final class VerticalViewHolderSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the project's VerticalSlideShow view. bind ensures it is non-null in every instance it
   * builds.
   */
  @NonNull
  public final VerticalSlideShow slideShow;

  private VerticalViewHolderSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSlideShow slideShow) {
    this.rootView = rootView;
    this.slideShow = slideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalViewHolderSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalViewHolderSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the LinearLayout root rather than the parent.
    // Adding it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.vertical_view_holder_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalViewHolderSlideshowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that, on failure, the message below names slide_show.
      id = R.id.slide_show;
      VerticalSlideShow slideShow = ViewBindings.findChildViewById(rootView, id);
      if (slideShow == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new VerticalViewHolderSlideshowBinding((LinearLayout) rootView, slideShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
