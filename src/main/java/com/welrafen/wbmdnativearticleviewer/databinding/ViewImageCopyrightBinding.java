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

public final class ViewImageCopyrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyrightImageView;

  private ViewImageCopyrightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copyrightImageView) {
    this.rootView = rootView;
    this.copyrightImageView = copyrightImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so that attaching happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageCopyrightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.copyright_image_view;
      ImageView copyrightImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewImageCopyrightBinding((LinearLayout) rootView, copyrightImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
