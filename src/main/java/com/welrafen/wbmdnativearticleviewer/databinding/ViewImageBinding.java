/*
 * Binds the view_image layout, holding its root LinearLayout and one image view. The inflate
 * overloads inflate the layout and call bind, and bind finds the image view by id and throws a
 * NullPointerException when it is absent, so a returned binding never holds a null reference.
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

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView parallaxImageView;

  private ViewImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView parallaxImageView) {
    this.rootView = rootView;
    this.parallaxImageView = parallaxImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the conditional addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.parallax_image_view;
      ImageView parallaxImageView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewImageBinding((LinearLayout) rootView, parallaxImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
