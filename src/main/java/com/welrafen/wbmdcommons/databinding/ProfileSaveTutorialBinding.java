/*
 * Wraps an inflated profile save tutorial layout, whose root is a LinearLayout, in a holder with
 * typed references to two icons, a label and a FrameLayout. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. Bind looks up every child by
 * id and builds the holder. Callers then reach the views through the public final fields and
 * getRoot, and these references do not change afterwards.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.R;

public final class ProfileSaveTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView doctorIcon;

  @NonNull
  public final AppCompatImageView homeIcon;

  @NonNull
  public final TextView savedLabel;

  @NonNull
  public final FrameLayout savedView;

  private ProfileSaveTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView doctorIcon, @NonNull AppCompatImageView homeIcon,
      @NonNull TextView savedLabel, @NonNull FrameLayout savedView) {
    this.rootView = rootView;
    this.doctorIcon = doctorIcon;
    this.homeIcon = homeIcon;
    this.savedLabel = savedLabel;
    this.savedView = savedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSaveTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSaveTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout params for the root, with attaching
    // left false. If attachToRoot were true, inflate would return the parent instead of the
    // inflated root.
    View root = inflater.inflate(R.layout.profile_save_tutorial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSaveTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just searched.
    // A complete set of views returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.doctor_icon;
      AppCompatImageView doctorIcon = ViewBindings.findChildViewById(rootView, id);
      if (doctorIcon == null) {
        break missingId;
      }

      id = R.id.home_icon;
      AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.saved_label;
      TextView savedLabel = ViewBindings.findChildViewById(rootView, id);
      if (savedLabel == null) {
        break missingId;
      }

      id = R.id.saved_view;
      FrameLayout savedView = ViewBindings.findChildViewById(rootView, id);
      if (savedView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ProfileSaveTutorialBinding((LinearLayout) rootView, doctorIcon, homeIcon,
          savedLabel, savedView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing home_icon is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
