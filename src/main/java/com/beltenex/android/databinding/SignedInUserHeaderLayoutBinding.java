/*
 * Holds typed references to the signed-in header layout's two circular images, its text view and
 * its frame, so callers avoid repeated findViewById calls. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks each child up beneath that
 * RelativeLayout root and builds the holder only if every lookup succeeds. If any id is absent, it
 * throws a NullPointerException naming the first one missing, checked in the order camera image,
 * text, frame, profile image.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;
import com.beltenex.android.ui.CircularImageView;

public final class SignedInUserHeaderLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot so the caller can place it or attach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView cameraImage;

  @NonNull
  public final TextView currentUserLoggedIn;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final CircularImageView profileImage;

  private SignedInUserHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView cameraImage, @NonNull TextView currentUserLoggedIn,
      @NonNull FrameLayout photoLayout, @NonNull CircularImageView profileImage) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.currentUserLoggedIn = currentUserLoggedIn;
    this.photoLayout = photoLayout;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedInUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for a container, so the root keeps
    // only what the layout file declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignedInUserHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params that suit that
    // parent type, yet still return the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.signed_in_user_header_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignedInUserHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_image;
      CircularImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.current_user_logged_in;
      TextView currentUserLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (currentUserLoggedIn == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null; the cast requires the layout's root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new SignedInUserHeaderLayoutBinding((RelativeLayout) rootView, cameraImage,
          currentUserLoggedIn, photoLayout, profileImage);
    }
    // getResourceName turns the int id into its package:type/entry name; if only the profile image
    // is absent, id still holds R.id.profile_image and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
