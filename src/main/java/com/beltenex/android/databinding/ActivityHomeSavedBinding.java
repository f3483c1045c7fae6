/*
 * Binds activity_home_saved, a ConstraintLayout root with an app bar and toolbar, title and action
 * text views, a FragmentContainerView for the saved tabs, and a bottom navigation bar. bind looks
 * the children up in field order, wraps the bottom bar in a MainBottomNavigationLayoutBinding, and
 * reuses the root as rootLayout. The first absent ID ends binding with an exception that names it;
 * the inflate overloads build the tree and delegate to bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beltenex.android.R;

public final class ActivityHomeSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final MaterialToolbar homeSavedToolbar;

  /**
   * Stores the binding built from the main_bottom_navigation_container view rather than the view
   * itself.
   */
  @NonNull
  public final MainBottomNavigationLayoutBinding mainBottomNavigationContainer;

  /**
   * This is the same object as rootView, because bind assigns it from the root by cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout savedActionBar;

  @NonNull
  public final FragmentContainerView savedTabHostFragment;

  @NonNull
  public final TextView title;

  /**
   * Receives the root twice, as rootView and as rootLayout.
   */
  private ActivityHomeSavedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull MaterialToolbar homeSavedToolbar,
      @NonNull MainBottomNavigationLayoutBinding mainBottomNavigationContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout savedActionBar,
      @NonNull FragmentContainerView savedTabHostFragment, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.homeSavedToolbar = homeSavedToolbar;
    this.mainBottomNavigationContainer = mainBottomNavigationContainer;
    this.rootLayout = rootLayout;
    this.savedActionBar = savedActionBar;
    this.savedTabHostFragment = savedTabHostFragment;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_home_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSavedBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // break skips the return and reaches the throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.home_saved_toolbar;
      MaterialToolbar homeSavedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeSavedToolbar == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation_container;
      View mainBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationContainer == null) {
        break missingId;
      }
      // Reached only when the container view exists. The view is passed to
      // MainBottomNavigationLayoutBinding.bind, and the returned binding is what this binding
      // keeps.
      MainBottomNavigationLayoutBinding binding_mainBottomNavigationContainer = MainBottomNavigationLayoutBinding.bind(mainBottomNavigationContainer);

      // The root is used directly because findChildViewById skips the starting view. No id is set
      // here, and a root of another class throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.saved_action_bar;
      AppBarLayout savedActionBar = ViewBindings.findChildViewById(rootView, id);
      if (savedActionBar == null) {
        break missingId;
      }

      id = R.id.saved_tab_host_fragment;
      FragmentContainerView savedTabHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (savedTabHostFragment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityHomeSavedBinding((ConstraintLayout) rootView, action, homeSavedToolbar,
          binding_mainBottomNavigationContainer, rootLayout, savedActionBar, savedTabHostFragment,
          title);
    }
    // Gives the failed ID's package:type/entry name. For instance, a layout that lacks title but
    // has every earlier view yields a message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
