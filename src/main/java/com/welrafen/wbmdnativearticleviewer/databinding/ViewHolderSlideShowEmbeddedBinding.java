/*
 * Inflates the embedded slide-show layout and keeps its root LinearLayout and its slide-show child
 * in final fields, so callers do not repeat lookups. Both inflate overloads inflate the layout and
 * hand the root to bind, and callers may also call bind on a view they already hold. bind throws
 * unless the child is present, so any instance it returns has both fields set.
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
import com.welrafen.wbmdnativearticleviewer.customviews.SlideShowEmbeddedView;

public final class ViewHolderSlideShowEmbeddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideShowEmbeddedView slideShow;

  /**
   * Private, so every instance comes from bind after the child lookup has succeeded.
   */
  private ViewHolderSlideShowEmbeddedBinding(@NonNull LinearLayout rootView,
      @NonNull SlideShowEmbeddedView slideShow) {
    this.rootView = rootView;
    this.slideShow = slideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSlideShowEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSlideShowEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout parameters from
    // the parent without adding the view; because the add happens below, a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_slide_show_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSlideShowEmbeddedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.slide_show;
      SlideShowEmbeddedView slideShow = ViewBindings.findChildViewById(rootView, id);
      if (slideShow == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewHolderSlideShowEmbeddedBinding((LinearLayout) rootView, slideShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
