/*
 * Binds the activity_conditions_main_tabbed layout, whose root is a RelativeLayout, to typed
 * references for its twelve required child views: ad frame, app bar, toolbar with search field and
 * text, two search icons, tabs with their ViewPager, main content and search list. inflate builds
 * the view tree and delegates to bind, which looks each ID up beneath the root in a fixed order
 * and fails on the first absent one. All fields are final, so a binding never changes which views
 * it points to; new views need a new inflate or bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;
import com.beltenex.android.activity.views.EditTextBackEvent;

public final class ActivityConditionsMainTabbedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditTextBackEvent conditionsMainActivityToolbarEditText;

  @NonNull
  public final LinearLayout conditionsMainActivityToolbarSearchLayout;

  @NonNull
  public final CustomFontTextView conditionsMainActivityToolbarText;

  @NonNull
  public final Toolbar conditionsMainToolbar;

  @NonNull
  public final ImageView conditionsSearchImageView;

  @NonNull
  public final ImageView conditionsSearchImageViewClearRecent;

  @NonNull
  public final TabLayout conditionsTabLayout;

  @NonNull
  public final ViewPager conditionsViewPager;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private ActivityConditionsMainTabbedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull AppBarLayout appbar,
      @NonNull EditTextBackEvent conditionsMainActivityToolbarEditText,
      @NonNull LinearLayout conditionsMainActivityToolbarSearchLayout,
      @NonNull CustomFontTextView conditionsMainActivityToolbarText,
      @NonNull Toolbar conditionsMainToolbar, @NonNull ImageView conditionsSearchImageView,
      @NonNull ImageView conditionsSearchImageViewClearRecent,
      @NonNull TabLayout conditionsTabLayout, @NonNull ViewPager conditionsViewPager,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.appbar = appbar;
    this.conditionsMainActivityToolbarEditText = conditionsMainActivityToolbarEditText;
    this.conditionsMainActivityToolbarSearchLayout = conditionsMainActivityToolbarSearchLayout;
    this.conditionsMainActivityToolbarText = conditionsMainActivityToolbarText;
    this.conditionsMainToolbar = conditionsMainToolbar;
    this.conditionsSearchImageView = conditionsSearchImageView;
    this.conditionsSearchImageViewClearRecent = conditionsSearchImageViewClearRecent;
    this.conditionsTabLayout = conditionsTabLayout;
    this.conditionsViewPager = conditionsViewPager;
    this.mainContent = mainContent;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_* attributes get no parent
   * LayoutParams to apply to.
   */
  @NonNull
  public static ActivityConditionsMainTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConditionsMainTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_conditions_main_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in the order its fields are declared and returns a binding only
   * when all twelve are found; otherwise it names the first absent ID. A root that is not a
   * RelativeLayout fails the cast at construction with ClassCastException.
   */
  @NonNull
  public static ActivityConditionsMainTabbedBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error below,
    // with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.ad_content_frame;
      // findChildViewById searches below rootView and skips rootView itself, so a root carrying
      // this ID would not match.
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.conditions_main_activity_toolbar_edit_text;
      EditTextBackEvent conditionsMainActivityToolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsMainActivityToolbarEditText == null) {
        break missingId;
      }

      id = R.id.conditions_main_activity_toolbar_search_layout;
      LinearLayout conditionsMainActivityToolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsMainActivityToolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.conditions_main_activity_toolbar_text;
      CustomFontTextView conditionsMainActivityToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsMainActivityToolbarText == null) {
        break missingId;
      }

      id = R.id.conditions_main_toolbar;
      Toolbar conditionsMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conditionsMainToolbar == null) {
        break missingId;
      }

      id = R.id.conditions_search_image_view;
      ImageView conditionsSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsSearchImageView == null) {
        break missingId;
      }

      id = R.id.conditions_search_image_view_clear_recent;
      ImageView conditionsSearchImageViewClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (conditionsSearchImageViewClearRecent == null) {
        break missingId;
      }

      id = R.id.conditions_tab_layout;
      TabLayout conditionsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTabLayout == null) {
        break missingId;
      }

      id = R.id.conditions_viewPager;
      ViewPager conditionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (conditionsViewPager == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new ActivityConditionsMainTabbedBinding((RelativeLayout) rootView, adContentFrame,
          appbar, conditionsMainActivityToolbarEditText, conditionsMainActivityToolbarSearchLayout,
          conditionsMainActivityToolbarText, conditionsMainToolbar, conditionsSearchImageView,
          conditionsSearchImageViewClearRecent, conditionsTabLayout, conditionsViewPager,
          mainContent, searchRecyclerView);
    }
    // getResourceName turns the numeric ID into package:type/entry text. If appbar and
    // search_recycler_view were both absent, the message would name only ...:id/appbar, because
    // appbar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever built with a null field, even though every field is
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
