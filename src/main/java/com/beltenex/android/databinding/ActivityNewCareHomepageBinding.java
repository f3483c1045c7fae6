/*
 * Binds the care homepage layout, whose ConstraintLayout root holds a FrameLayout container and a
 * bottom-navigation view wrapped in MainBottomNavigationLayoutBinding. bind casts the root, checks
 * the container and then the navigation view, and the first missing ID ends the walk with a
 * NullPointerException naming it. inflate builds the tree detached and attaches it by hand only
 * when asked.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ActivityNewCareHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout activityDirectoryMain2;

  @NonNull
  public final FrameLayout careHomePageContainer;

  @NonNull
  public final MainBottomNavigationLayoutBinding mainBottomNavigationLayout;

  private ActivityNewCareHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDirectoryMain2, @NonNull FrameLayout careHomePageContainer,
      @NonNull MainBottomNavigationLayoutBinding mainBottomNavigationLayout) {
    this.rootView = rootView;
    this.activityDirectoryMain2 = activityDirectoryMain2;
    this.careHomePageContainer = careHomePageContainer;
    this.mainBottomNavigationLayout = mainBottomNavigationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCareHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCareHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_new_care_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCareHomepageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that isn't a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout activityDirectoryMain2 = (ConstraintLayout) rootView;

      id = R.id.care_home_page_container;
      FrameLayout careHomePageContainer = ViewBindings.findChildViewById(rootView, id);
      if (careHomePageContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_navigation_layout;
      View mainBottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationLayout == null) {
        break missingId;
      }
      // The navigation view is handed to its own binding's bind only after both IDs here have been
      // found.
      MainBottomNavigationLayoutBinding binding_mainBottomNavigationLayout = MainBottomNavigationLayoutBinding.bind(mainBottomNavigationLayout);

      return new ActivityNewCareHomepageBinding((ConstraintLayout) rootView,
          activityDirectoryMain2, careHomePageContainer, binding_mainBottomNavigationLayout);
    }
    // Names the absent view in the message, such as
    // "com.beltenex.android:id/care_home_page_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
