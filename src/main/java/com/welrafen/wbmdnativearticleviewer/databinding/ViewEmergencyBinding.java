/*
 * Binds the emergency layout, whose root is a RelativeLayout, exposing an ImageView named
 * alertIcon and two LinearLayout containers, textContainer and textWrapper. Inflation goes through
 * bind, which checks the three children one by one and builds the binding only when every one is
 * present. The binding holds references only and sets no content on the views.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout textWrapper;

  private ViewEmergencyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIcon,
      @NonNull LinearLayout textContainer, @NonNull LinearLayout textWrapper) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.textContainer = textContainer;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the layout file are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmergencyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Checked in the order alert_icon, text_container, text_wrapper. If the icon is present and
      // text_container is absent, the exception names text_container and text_wrapper is never
      // looked up.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      LinearLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root that is a RelativeLayout or one
      // of its subclasses.
      return new ViewEmergencyBinding((RelativeLayout) rootView, alertIcon, textContainer,
          textWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
