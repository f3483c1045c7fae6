/*
 * Binds the media-asset image layout, keeping its root LinearLayout and an AppCompatImageView
 * under the id parallax_image_view. The inflate overloads inflate view_media_asset_image and
 * delegate to bind. bind throws a NullPointerException naming the id when the child is missing, so
 * a returned binding always has both references.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewMediaAssetImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView parallaxImageView;

  private ViewMediaAssetImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView parallaxImageView) {
    this.rootView = rootView;
    this.parallaxImageView = parallaxImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaAssetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaAssetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the addView below attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_media_asset_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaAssetImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.parallax_image_view;
      // The lookup result is cast to AppCompatImageView on assignment, so a view of another type
      // under this id throws ClassCastException rather than reaching the null check.
      AppCompatImageView parallaxImageView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxImageView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewMediaAssetImageBinding((LinearLayout) rootView, parallaxImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
