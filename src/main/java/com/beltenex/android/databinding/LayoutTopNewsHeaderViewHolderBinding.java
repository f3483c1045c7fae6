/*
 * Wraps the top news header row: a ConstraintLayout root with one TextView, recentlyviewedTitle.
 * Both inflate overloads go through bind, which fails with a NullPointerException naming the ID if
 * that TextView is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutTopNewsHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recentlyviewedTitle;

  private LayoutTopNewsHeaderViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recentlyviewedTitle) {
    this.rootView = rootView;
    this.recentlyviewedTitle = recentlyviewedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopNewsHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutTopNewsHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_news_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopNewsHeaderViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recentlyviewed_title;
      TextView recentlyviewedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyviewedTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after the lookup has succeeded.
      return new LayoutTopNewsHeaderViewHolderBinding((ConstraintLayout) rootView,
          recentlyviewedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
