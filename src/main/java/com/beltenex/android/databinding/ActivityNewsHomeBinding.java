/*
 * Binds the activity_news_home layout: a LinearLayout root holding a toolbar, a
 * SwipeRefreshLayout, a RecyclerView, a progress bar, a bottom navigation view and a nested
 * no-network section. inflate builds the view tree and hands it to bind, which resolves every
 * required id in field order and throws on the first one absent. The no-network section is not
 * stored as a raw view; bind wraps it in a NoNetworkViewBinding. The private rootView_ and the
 * public rootView field both end up referencing the same root LinearLayout.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beltenex.android.R;

public final class ActivityNewsHomeBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, though
   * bind passes the same LinearLayout to both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView getMediaAsset;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final RelativeLayout navBarWrapper;

  /**
   * Holds a binding object for the no-network child, not the view itself. Reach that section's
   * root and inner views through this binding.
   */
  @NonNull
  public final NoNetworkViewBinding noNetworkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNewsFeeds;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewsHomeBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView getMediaAsset, @NonNull BottomNavigationView mainBottomNavigation,
      @NonNull RelativeLayout navBarWrapper, @NonNull NoNetworkViewBinding noNetworkView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewNewsFeeds,
      @NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swipeToRefreshView,
      @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.getMediaAsset = getMediaAsset;
    this.mainBottomNavigation = mainBottomNavigation;
    this.navBarWrapper = navBarWrapper;
    this.noNetworkView = noNetworkView;
    this.progressBar = progressBar;
    this.recyclerViewNewsFeeds = recyclerViewNewsFeeds;
    this.rootView = rootView;
    this.swipeToRefreshView = swipeToRefreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Passing parent to inflate with attach
    // set to false only lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_news_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.getMediaAsset;
      ImageView getMediaAsset = ViewBindings.findChildViewById(rootView, id);
      if (getMediaAsset == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation;
      BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_bar_wrapper;
      RelativeLayout navBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (navBarWrapper == null) {
        break missingId;
      }

      id = R.id.noNetworkView;
      // Looked up as a plain View and handed to NoNetworkViewBinding.bind only after the null
      // check, so that call never receives null.
      View noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }
      NoNetworkViewBinding binding_noNetworkView = NoNetworkViewBinding.bind(noNetworkView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_news_feeds;
      RecyclerView recyclerViewNewsFeeds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewsFeeds == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a root of the wrong type throws ClassCastException
      // only if those views were all found. It fills the public rootView field, while the cast at
      // the constructor call fills rootView_.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.swipe_to_refresh_view;
      SwipeRefreshLayout swipeToRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewsHomeBinding((LinearLayout) rootView, getMediaAsset, mainBottomNavigation,
          navBarWrapper, binding_noNetworkView, progressBar, recyclerViewNewsFeeds, rootView_, swipeToRefreshView,
          toolbar);
    }
    // id still holds the value set just before the failed lookup. For example, it is R.id.toolbar
    // when only the toolbar is absent, and getResourceName turns that into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
