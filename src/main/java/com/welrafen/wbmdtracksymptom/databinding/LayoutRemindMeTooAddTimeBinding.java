/*
 * Binds a CardView layout holding a single AppCompatImageView, img_add_time. inflate builds the
 * card and bind finds the image, throwing a NullPointerException with the image's resource name if
 * it is absent.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class LayoutRemindMeTooAddTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgAddTime;

  private LayoutRemindMeTooAddTimeBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgAddTime) {
    this.rootView = rootView;
    this.imgAddTime = imgAddTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindMeTooAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindMeTooAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_remind_me_too_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindMeTooAddTimeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its value survives the break and can be named
    // in the exception.
    int id;
    missingId: {
      id = R.id.img_add_time;
      AppCompatImageView imgAddTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTime == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException on this cast.
      return new LayoutRemindMeTooAddTimeBinding((CardView) rootView, imgAddTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
