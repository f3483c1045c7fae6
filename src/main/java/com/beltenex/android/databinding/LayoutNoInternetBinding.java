/*
 * Binds the layout_no_internet layout: a RelativeLayout root holding an ImageView and three
 * TextViews. Both inflate overloads end in bind, which finds the four children in order and throws
 * a NullPointerException naming the first missing one. After construction, each public field holds
 * a non-null view of the declared type.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCloud;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final TextView pullRefresh;

  @NonNull
  public final TextView someContent;

  private LayoutNoInternetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCloud,
      @NonNull TextView noInternet, @NonNull TextView pullRefresh, @NonNull TextView someContent) {
    this.rootView = rootView;
    this.icCloud = icCloud;
    this.noInternet = noInternet;
    this.pullRefresh = pullRefresh;
    this.someContent = someContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so when attachToParent is true the view is added exactly once, by the
    // addView call below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // Order is icCloud, noInternet, pullRefresh, someContent. If pullRefresh is the first one
    // missing, id is R.id.pull_refresh when the break happens, and someContent is never searched.
    missingId: {
      id = R.id.ic_cloud;
      ImageView icCloud = ViewBindings.findChildViewById(rootView, id);
      if (icCloud == null) {
        break missingId;
      }

      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.pull_refresh;
      TextView pullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.some_content;
      TextView someContent = ViewBindings.findChildViewById(rootView, id);
      if (someContent == null) {
        break missingId;
      }

      return new LayoutNoInternetBinding((RelativeLayout) rootView, icCloud, noInternet,
          pullRefresh, someContent);
    }
    // The resource name is looked up through the root's own Resources, so the message shows the
    // ID's readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
