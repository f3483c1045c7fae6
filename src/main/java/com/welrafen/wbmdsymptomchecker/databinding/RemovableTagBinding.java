/*
 * Binds the removable_tag layout: a LinearLayout root holding a close button, the FrameLayout
 * around it and a CustomFontTextView label. Inflation hands the root to bind, which finds the
 * three children by ID in that order and throws, naming the first one missing. The root is stored
 * twice, as the private rootLayout that getRoot() returns and as the public rootView field, so
 * both refer to one object.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class RemovableTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View closeButton;

  @NonNull
  public final FrameLayout closeButtonClickWrapper;

  @NonNull
  public final CustomFontTextView labelTextView;

  @NonNull
  public final LinearLayout rootView;

  private RemovableTagBinding(@NonNull LinearLayout rootLayout, @NonNull View closeButton,
      @NonNull FrameLayout closeButtonClickWrapper, @NonNull CustomFontTextView labelTextView,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.closeButtonClickWrapper = closeButtonClickWrapper;
    this.labelTextView = labelTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RemovableTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovableTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned. attachToParent true then adds
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.removable_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovableTagBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.close_button;
      // closeButton is held as a plain View, so a view of any type with that ID is accepted.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_click_wrapper;
      FrameLayout closeButtonClickWrapper = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonClickWrapper == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      CustomFontTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the public rootView field; a root that is not a
      // LinearLayout throws ClassCastException here, before the binding is built.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new RemovableTagBinding((LinearLayout) rootView, closeButton,
          closeButtonClickWrapper, labelTextView, rootView1);
    }
    // id still holds the ID whose lookup failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
