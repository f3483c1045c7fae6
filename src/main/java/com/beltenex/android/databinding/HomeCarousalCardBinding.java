/*
 * Binds the home_carousal_card layout to a root ConstraintLayout, a navigate View and an image.
 * Both inflate overloads inflate the layout unattached and then call bind. bind looks up each
 * child by id in a fixed order, and either builds the binding or throws for the first id it cannot
 * find.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class HomeCarousalCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnNavigate;

  @NonNull
  public final AppCompatImageView imgCarousalCard;

  private HomeCarousalCardBinding(@NonNull ConstraintLayout rootView, @NonNull View btnNavigate,
      @NonNull AppCompatImageView imgCarousalCard) {
    this.rootView = rootView;
    this.btnNavigate = btnNavigate;
    this.imgCarousalCard = imgCarousalCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCarousalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCarousalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the call returns the layout root
    // rather than the parent. The parent still supplies layout parameters, and it is added by hand
    // below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_carousal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCarousalCardBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so that after a break the error can name the view that
    // was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.btn_navigate;
      View btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.img_carousal_card;
      AppCompatImageView imgCarousalCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCarousalCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeCarousalCardBinding((ConstraintLayout) rootView, btnNavigate,
          imgCarousalCard);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
