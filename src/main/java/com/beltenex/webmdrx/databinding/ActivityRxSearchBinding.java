/*
 * Wraps the view tree of R.layout.activity_rx_search in typed fields. inflate builds the tree and
 * passes it to bind, and bind can also be called on a tree that already exists. bind checks each
 * required child in a fixed order. It either returns a binding whose fields point at the views it
 * found, or throws an exception naming the first id it could not find.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ActivityRxSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Toolbar aSearchToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RxLandingContentBinding rxSearchTip;

  @NonNull
  public final AppCompatImageView toolbarImage;

  private ActivityRxSearchBinding(@NonNull LinearLayout rootView_, @NonNull Toolbar aSearchToolbar,
      @NonNull LinearLayout rootView, @NonNull RxLandingContentBinding rxSearchTip,
      @NonNull AppCompatImageView toolbarImage) {
    this.rootView_ = rootView_;
    this.aSearchToolbar = aSearchToolbar;
    this.rootView = rootView;
    this.rxSearchTip = rxSearchTip;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters. Attaching is
    // done by addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_rx_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRxSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.a_search_toolbar;
      Toolbar aSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aSearchToolbar == null) {
        break missingId;
      }

      // The root is cast only after the toolbar has been found, so a missing toolbar is reported
      // before a root of the wrong type would throw ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rx_search_tip;
      View rxSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (rxSearchTip == null) {
        break missingId;
      }
      // The included layout's own binding is built here, before toolbar_image is looked up.
      RxLandingContentBinding binding_rxSearchTip = RxLandingContentBinding.bind(rxSearchTip);

      id = R.id.toolbar_image;
      AppCompatImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      return new ActivityRxSearchBinding((LinearLayout) rootView, aSearchToolbar, rootView2,
          binding_rxSearchTip, toolbarImage);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable name of the form package:id/toolbar_image for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
