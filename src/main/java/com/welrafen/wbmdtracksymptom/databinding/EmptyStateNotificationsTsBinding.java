/*
 * Binds the empty-state layout for the notifications screen, a ConstraintLayout holding one image
 * and one text view. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the image first and then the text, and throws with the resource name of the first one
 * missing. When it returns, both fields and the root are set.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class EmptyStateNotificationsTsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmptyStateTSNotification;

  @NonNull
  public final TextView textEmptyStateTSNotification;

  /**
   * Private, so instances come only from bind after both children were found.
   */
  private EmptyStateNotificationsTsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEmptyStateTSNotification,
      @NonNull TextView textEmptyStateTSNotification) {
    this.rootView = rootView;
    this.imageEmptyStateTSNotification = imageEmptyStateTSNotification;
    this.textEmptyStateTSNotification = textEmptyStateTSNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateNotificationsTsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateNotificationsTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.empty_state_notifications_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateNotificationsTsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves the missing view's ID for the message below.
    missingId: {
      id = R.id.imageEmptyStateTSNotification;
      ImageView imageEmptyStateTSNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyStateTSNotification == null) {
        break missingId;
      }

      id = R.id.textEmptyStateTSNotification;
      TextView textEmptyStateTSNotification = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyStateTSNotification == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new EmptyStateNotificationsTsBinding((ConstraintLayout) rootView,
          imageEmptyStateTSNotification, textEmptyStateTSNotification);
    }
    // For example, a missing text view yields a message ending in
    // :id/textEmptyStateTSNotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
