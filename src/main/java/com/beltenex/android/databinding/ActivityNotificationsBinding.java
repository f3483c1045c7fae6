/*
 * Wraps the notifications screen layout in typed view references. inflate builds the tree from
 * R.layout.activity_notifications, and bind looks up ten child views by id and passes them, with
 * the LinearLayout root, to the private constructor. Callers reach the views through the public
 * final fields and put getRoot() on screen. bind is the only way to get an instance, so either
 * every field is set or no binding exists at all. A missing view ends in a NullPointerException
 * that names its resource id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontCheckedTextView;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

/**
 * Holds nothing but the views it was given, and no field is reassigned after construction, so one
 * instance stays tied to one inflated tree.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(); it is typed as LinearLayout because bind
   * casts the root to that type, and any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomFontCheckedTextView checkboxBreakingNews;

  @NonNull
  public final CustomFontCheckedTextView checkboxRecommendedContent;

  @NonNull
  public final CustomFontCheckedTextView checkboxTopStories;

  @NonNull
  public final CustomFontTextView customFontTextView;

  @NonNull
  public final CustomFontTextView itemName;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final CustomFontTextView turnOnNotifications;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CustomFontCheckedTextView checkboxBreakingNews,
      @NonNull CustomFontCheckedTextView checkboxRecommendedContent,
      @NonNull CustomFontCheckedTextView checkboxTopStories,
      @NonNull CustomFontTextView customFontTextView, @NonNull CustomFontTextView itemName,
      @NonNull View separator, @NonNull Toolbar toolbar, @NonNull View toolbarShadow,
      @NonNull CustomFontTextView turnOnNotifications) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkboxBreakingNews = checkboxBreakingNews;
    this.checkboxRecommendedContent = checkboxRecommendedContent;
    this.checkboxTopStories = checkboxTopStories;
    this.customFontTextView = customFontTextView;
    this.itemName = itemName;
    this.separator = separator;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.turnOnNotifications = turnOnNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so that addView below is the one place the view joins a parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block at its first failure and skips the constructor, so ids
    // are checked in the order written and only the first missing one is reported; if separator
    // and toolbar were both absent, the message would name separator.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkbox_breaking_news;
      CustomFontCheckedTextView checkboxBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBreakingNews == null) {
        break missingId;
      }

      id = R.id.checkbox_recommended_content;
      CustomFontCheckedTextView checkboxRecommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRecommendedContent == null) {
        break missingId;
      }

      id = R.id.checkbox_top_stories;
      CustomFontCheckedTextView checkboxTopStories = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTopStories == null) {
        break missingId;
      }

      id = R.id.customFontTextView;
      CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView == null) {
        break missingId;
      }

      id = R.id.itemName;
      CustomFontTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.turn_on_notifications;
      CustomFontTextView turnOnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotifications == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((LinearLayout) rootView, appbar,
          checkboxBreakingNews, checkboxRecommendedContent, checkboxTopStories, customFontTextView,
          itemName, separator, toolbar, toolbarShadow, turnOnNotifications);
    }
    // The only way here is a break, and getResourceName turns the failing numeric id into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
