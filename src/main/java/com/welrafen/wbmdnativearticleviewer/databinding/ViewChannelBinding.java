/*
 * Binds the channel layout, a LinearLayout root holding one CustomFontTextView exposed as
 * textChannel. Callers inflate through either overload or hand an existing view to bind, and every
 * path ends in bind, which either returns the binding or throws.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textChannel;

  private ViewChannelBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textChannel) {
    this.rootView = rootView;
    this.textChannel = textChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The optional
    // attach happens next, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.text_channel;
      CustomFontTextView textChannel = ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding some other view that happens
      // to contain text_channel throws ClassCastException here.
      return new ViewChannelBinding((LinearLayout) rootView, textChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
