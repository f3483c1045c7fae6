/*
 * Gives typed access to the health tool list layout. The RelativeLayout root holds an ad frame, a
 * ProgressBar, a text view for the insufficient-space message and a StickyListHeadersListView for
 * the tools. inflate builds the view tree and hands it to bind, which resolves the children by id
 * in a fixed order and only then calls the private constructor. The root is reachable both through
 * getRoot() and through healthToolListFragmentRelativeLayoutRoot, which refer to the same object.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class HealthToolListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final RelativeLayout healthToolListFragmentRelativeLayoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textInsufficientSpace;

  /**
   * The binding only stores this list reference and sets no adapter on it.
   */
  @NonNull
  public final StickyListHeadersListView toolList;

  private HealthToolListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame,
      @NonNull RelativeLayout healthToolListFragmentRelativeLayoutRoot,
      @NonNull ProgressBar progressBar, @NonNull TextView textInsufficientSpace,
      @NonNull StickyListHeadersListView toolList) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.healthToolListFragmentRelativeLayoutRoot = healthToolListFragmentRelativeLayoutRoot;
    this.progressBar = progressBar;
    this.textInsufficientSpace = textInsufficientSpace;
    this.toolList = toolList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthToolListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthToolListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.health_tool_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthToolListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it is never the reason for the missing-view
      // exception. If it is not a RelativeLayout, ClassCastException is thrown instead.
      RelativeLayout healthToolListFragmentRelativeLayoutRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_insufficient_space;
      TextView textInsufficientSpace = ViewBindings.findChildViewById(rootView, id);
      if (textInsufficientSpace == null) {
        break missingId;
      }

      id = R.id.tool_list;
      StickyListHeadersListView toolList = ViewBindings.findChildViewById(rootView, id);
      if (toolList == null) {
        break missingId;
      }

      return new HealthToolListFragmentBinding((RelativeLayout) rootView, adContentFrame,
          healthToolListFragmentRelativeLayoutRoot, progressBar, textInsufficientSpace, toolList);
    }
    // For example, if the ad frame and progress bar exist but text_insufficient_space is absent,
    // the tool_list check never runs and the message names text_insufficient_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
