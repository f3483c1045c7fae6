/*
 * Binds the main bottom navigation layout: a ConstraintLayout root holding a Material
 * BottomNavigationView and a plain View used as its shadow. bind looks up the two children and
 * also exposes the root as mainBottomNavigationContainer, so callers can reach the container by
 * its own name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beltenex.android.R;

public final class MainBottomNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  /**
   * The same object as rootView, not a child; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mainBottomNavigationContainer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mainBottomNavigationShadow;

  private MainBottomNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView mainBottomNavigation,
      @NonNull ConstraintLayout mainBottomNavigationContainer,
      @NonNull View mainBottomNavigationShadow) {
    this.rootView = rootView;
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainBottomNavigationContainer = mainBottomNavigationContainer;
    this.mainBottomNavigationShadow = mainBottomNavigationShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_bottom_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_bottom_navigation;
      BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the container, which is the root itself,
      // is taken by cast and needs no null check.
      ConstraintLayout mainBottomNavigationContainer = (ConstraintLayout) rootView;

      id = R.id.main_bottom_navigation_shadow;
      View mainBottomNavigationShadow = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationShadow == null) {
        break missingId;
      }

      // A root of another type has already thrown ClassCastException at the container cast, before
      // the shadow lookup ran.
      return new MainBottomNavigationLayoutBinding((ConstraintLayout) rootView,
          mainBottomNavigation, mainBottomNavigationContainer, mainBottomNavigationShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
