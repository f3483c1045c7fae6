/*
 * Binds the slideshow layout. It exposes the required SlideShowView child found under slide_show
 * beside a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind does the lookup and returns a holder of final references, or throws when the slideshow view
 * is missing.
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
import com.welrafen.wbmdnativearticleviewer.customviews.SlideShowView;

public final class ViewHolderSlideShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideShowView slideShow;

  private ViewHolderSlideShowBinding(@NonNull LinearLayout rootView,
      @NonNull SlideShowView slideShow) {
    this.rootView = rootView;
    this.slideShow = slideShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here; the root is added to parent solely by
    // the addView that follows.
    View root = inflater.inflate(R.layout.view_holder_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSlideShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slide_show;
      SlideShowView slideShow = ViewBindings.findChildViewById(rootView, id);
      // A missing slideshow view breaks to the throw, which reports the id that failed.
      if (slideShow == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws a ClassCastException at this
      // cast.
      return new ViewHolderSlideShowBinding((LinearLayout) rootView, slideShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
