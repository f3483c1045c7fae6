/*
 * Gives typed access to the fragment_home_item_list layout, whose root is a SwipeRefreshLayout
 * wrapping a RecyclerView.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentHomeItemListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView homeContentList;

  private FragmentHomeItemListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView homeContentList) {
    // getRoot returns this field as a SwipeRefreshLayout, so callers reach the refresh widget
    // without a cast.
    this.rootView = rootView;
    this.homeContentList = homeContentList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params;
    // addView below attaches it only if asked.
    View root = inflater.inflate(R.layout.fragment_home_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is the only child that is looked up, so it is the only id this method can report
      // as missing.
      id = R.id.home_content_list;
      RecyclerView homeContentList = ViewBindings.findChildViewById(rootView, id);
      if (homeContentList == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, even when the list
      // was found.
      return new FragmentHomeItemListBinding((SwipeRefreshLayout) rootView, homeContentList);
    }
    // getResourceName maps the home_content_list id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
