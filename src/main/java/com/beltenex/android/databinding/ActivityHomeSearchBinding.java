/*
 * Binds the home-search screen's layout to typed fields. inflate builds the tree from
 * activity_home_search and hands its root to bind, which looks up each required descendant by ID
 * and passes them all to the private constructor. The lookups run in a fixed order, and the first
 * one that finds nothing stops the walk and throws a NullPointerException naming that ID. The
 * recent-header child is wrapped in its own ViewHolderRecentlyViewedHeaderBinding. Once built, the
 * object only holds final references to the views it was given.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Instances exist only through inflate or bind, since the constructor is private, and every field
 * is final, so the binding keeps pointing at the views found when it was built.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so a root of another type
   * fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRecentList;

  @NonNull
  public final ImageView conditionsSearchImageViewClearRecent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout homeSearchActivityToolbarSearchLayout;

  @NonNull
  public final AppCompatEditText homeSearchToolbarEditText;

  @NonNull
  public final FragmentContainerView homeTabHostFragment;

  @NonNull
  public final RecyclerView listRecentSearchedResults;

  @NonNull
  public final RecyclerView listRssFeed;

  @NonNull
  public final FrameLayout mainSearchTabsContainer;

  /**
   * Exposes the view with ID recent_header_view through a nested binding instead of as a raw View,
   * so callers reach the header's children through it.
   */
  @NonNull
  public final ViewHolderRecentlyViewedHeaderBinding recentHeaderView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar searchMainToolbar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LinearLayout toolbarWrapper;

  /**
   * Only stores its arguments; all lookups and presence checks happen in bind before this is
   * called.
   */
  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRecentList, @NonNull ImageView conditionsSearchImageViewClearRecent,
      @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout homeSearchActivityToolbarSearchLayout,
      @NonNull AppCompatEditText homeSearchToolbarEditText,
      @NonNull FragmentContainerView homeTabHostFragment,
      @NonNull RecyclerView listRecentSearchedResults, @NonNull RecyclerView listRssFeed,
      @NonNull FrameLayout mainSearchTabsContainer,
      @NonNull ViewHolderRecentlyViewedHeaderBinding recentHeaderView,
      @NonNull LinearLayout rootLayout, @NonNull Toolbar searchMainToolbar,
      @NonNull View shadowView, @NonNull LinearLayout toolbarWrapper) {
    this.rootView = rootView;
    this.cardRecentList = cardRecentList;
    this.conditionsSearchImageViewClearRecent = conditionsSearchImageViewClearRecent;
    this.fragmentContainer = fragmentContainer;
    this.homeSearchActivityToolbarSearchLayout = homeSearchActivityToolbarSearchLayout;
    this.homeSearchToolbarEditText = homeSearchToolbarEditText;
    this.homeTabHostFragment = homeTabHostFragment;
    this.listRecentSearchedResults = listRecentSearchedResults;
    this.listRssFeed = listRssFeed;
    this.mainSearchTabsContainer = mainSearchTabsContainer;
    this.recentHeaderView = recentHeaderView;
    this.rootLayout = rootLayout;
    this.searchMainToolbar = searchMainToolbar;
    this.shadowView = shadowView;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached, and the layout root's layout
   * attributes are not turned into layout params because LayoutInflater needs a parent to create
   * them.
   */
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params come from it, but never lets the inflater attach,
    // so the returned view is the layout's own root; attaching is done by hand below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which ID is reported when several views are absent: if
   * card_recent_list and shadow_view are both missing, the message names card_recent_list because
   * it is checked first.
   */
  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_recent_list;
      CardView cardRecentList = ViewBindings.findChildViewById(rootView, id);
      if (cardRecentList == null) {
        break missingId;
      }

      id = R.id.conditions_search_image_view_clear_recent;
      ImageView conditionsSearchImageViewClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (conditionsSearchImageViewClearRecent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_search_activity_toolbar_search_layout;
      LinearLayout homeSearchActivityToolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchActivityToolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.home_search_toolbar_edit_text;
      AppCompatEditText homeSearchToolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchToolbarEditText == null) {
        break missingId;
      }

      id = R.id.home_tab_host_fragment;
      FragmentContainerView homeTabHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeTabHostFragment == null) {
        break missingId;
      }

      id = R.id.list_recent_searched_results;
      RecyclerView listRecentSearchedResults = ViewBindings.findChildViewById(rootView, id);
      if (listRecentSearchedResults == null) {
        break missingId;
      }

      id = R.id.list_rss_feed;
      RecyclerView listRssFeed = ViewBindings.findChildViewById(rootView, id);
      if (listRssFeed == null) {
        break missingId;
      }

      id = R.id.main_search_tabs_container;
      FrameLayout mainSearchTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchTabsContainer == null) {
        break missingId;
      }

      id = R.id.recent_header_view;
      View recentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (recentHeaderView == null) {
        break missingId;
      }
      // The header view is handed to its own binding's bind here, in the middle of the walk,
      // before the remaining IDs are checked.
      ViewHolderRecentlyViewedHeaderBinding binding_recentHeaderView = ViewHolderRecentlyViewedHeaderBinding.bind(recentHeaderView);

      // Takes the root itself rather than a descendant, so no lookup or null check applies to it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_main_toolbar;
      Toolbar searchMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchMainToolbar == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      LinearLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no constructor argument is null.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, cardRecentList,
          conditionsSearchImageViewClearRecent, fragmentContainer,
          homeSearchActivityToolbarSearchLayout, homeSearchToolbarEditText, homeTabHostFragment,
          listRecentSearchedResults, listRssFeed, mainSearchTabsContainer, binding_recentHeaderView,
          rootLayout, searchMainToolbar, shadowView, toolbarWrapper);
    }
    // Turns the numeric ID into a readable name for the message, such as
    // "com.beltenex.android:id/list_rss_feed" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
