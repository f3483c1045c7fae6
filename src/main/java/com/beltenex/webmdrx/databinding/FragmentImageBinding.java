/*
 * Binds the image fragment layout, a FrameLayout root holding one ImageView. inflate inflates
 * R.layout.fragment_image, attaches it to parent only on request, and hands the root to bind. bind
 * requires the image view to exist and otherwise throws a NullPointerException carrying its
 * resource name.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageFragmentImage;

  private FragmentImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageFragmentImage) {
    this.rootView = rootView;
    this.imageFragmentImage = imageFragmentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    // The single required child; if it is absent, the break leaves id on R.id.image_fragment_image
    // and the message names it.
    int id;
    missingId: {
      id = R.id.image_fragment_image;
      ImageView imageFragmentImage = ViewBindings.findChildViewById(rootView, id);
      if (imageFragmentImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a FrameLayout.
      return new FragmentImageBinding((FrameLayout) rootView, imageFragmentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
