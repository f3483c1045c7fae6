/*
 * Binds activity_home, a DrawerLayout root with a navigation drawer, an app bar holding the search
 * toolbar and text, a content frame and a bottom navigation bar. bind looks the children up in
 * field order, wraps the bottom bar's view in its own MainBottomNavigationLayoutBinding, and
 * reuses the root as drawerLayout. An absent ID stops binding with an exception that names it; the
 * inflate overloads just build the tree and delegate to bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.beltenex.android.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the binding built from the bottom_bar_home view, not the view itself.
   */
  @NonNull
  public final MainBottomNavigationLayoutBinding bottomBarHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout homeContentFragment;

  @NonNull
  public final ConstraintLayout homeMainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView searchBoxTextView;

  /**
   * Typed as MaterialToolbar, so the layout's search_text_view must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialToolbar searchTextView;

  @NonNull
  public final AppBarLayout toolbar;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull MainBottomNavigationLayoutBinding bottomBarHome,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout homeContentFragment,
      @NonNull ConstraintLayout homeMainContent, @NonNull NavigationView navView,
      @NonNull TextView searchBoxTextView, @NonNull MaterialToolbar searchTextView,
      @NonNull AppBarLayout toolbar) {
    this.rootView = rootView;
    this.bottomBarHome = bottomBarHome;
    this.drawerLayout = drawerLayout;
    this.homeContentFragment = homeContentFragment;
    this.homeMainContent = homeMainContent;
    this.navView = navView;
    this.searchBoxTextView = searchBoxTextView;
    this.searchTextView = searchTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // break sends control past the return to the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.bottom_bar_home;
      View bottomBarHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarHome == null) {
        break missingId;
      }
      // This step is reached only once bottom_bar_home exists. The found view is handed to
      // MainBottomNavigationLayoutBinding.bind, and the result, not the view, goes into the
      // binding.
      MainBottomNavigationLayoutBinding binding_bottomBarHome = MainBottomNavigationLayoutBinding.bind(bottomBarHome);

      // The drawer is the root itself, taken by cast because findChildViewById skips the view it
      // starts at. A root of another class throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_content_fragment;
      FrameLayout homeContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeContentFragment == null) {
        break missingId;
      }

      id = R.id.home_main_content;
      ConstraintLayout homeMainContent = ViewBindings.findChildViewById(rootView, id);
      if (homeMainContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.search_box_text_view;
      TextView searchBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxTextView == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      MaterialToolbar searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_bottomBarHome, drawerLayout,
          homeContentFragment, homeMainContent, navView, searchBoxTextView, searchTextView, toolbar);
    }
    // Resolves the failed ID to package:type/entry form. For a layout lacking both nav_view and
    // toolbar, the message names nav_view, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
