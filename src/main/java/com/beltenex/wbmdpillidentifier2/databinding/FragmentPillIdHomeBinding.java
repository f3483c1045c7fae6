/*
 * Wraps the view tree of the fragment_pill_id_home layout in one object that holds the
 * LinearLayout root and a typed, final reference to each of thirteen child views. Callers get an
 * instance from inflate, which builds the tree from the layout resource and hands it to bind, or
 * from bind directly on a tree they already have. bind looks every required id up once, so later
 * code reads fields instead of searching the hierarchy. It fails at once, naming the first id it
 * cannot find.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.beltenex.wbmdpillidentifier2.R;

public final class FragmentPillIdHomeBinding implements ViewBinding {
  /**
   * The exact view bind received; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barPillidImprintSearch;

  @NonNull
  public final AppCompatImageButton clearImprintIcon;

  @NonNull
  public final Button pillShowResultsButton;

  @NonNull
  public final AppBarLayout pillidAppbar;

  /**
   * Declared as EditText, so if the layout put another view type under this id, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final EditText pillidImprintResultHeader;

  @NonNull
  public final TextView pillidResultCount;

  @NonNull
  public final AppCompatImageView pillidSearchIcon;

  @NonNull
  public final TabLayout pillidTabs;

  @NonNull
  public final ViewPager pillidViewPager;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbarFrag;

  @NonNull
  public final LinearLayout toolbarSearch;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private FragmentPillIdHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barPillidImprintSearch, @NonNull AppCompatImageButton clearImprintIcon,
      @NonNull Button pillShowResultsButton, @NonNull AppBarLayout pillidAppbar,
      @NonNull EditText pillidImprintResultHeader, @NonNull TextView pillidResultCount,
      @NonNull AppCompatImageView pillidSearchIcon, @NonNull TabLayout pillidTabs,
      @NonNull ViewPager pillidViewPager, @NonNull View shadowView, @NonNull TextView title,
      @NonNull MaterialToolbar toolbarFrag, @NonNull LinearLayout toolbarSearch) {
    this.rootView = rootView;
    this.barPillidImprintSearch = barPillidImprintSearch;
    this.clearImprintIcon = clearImprintIcon;
    this.pillShowResultsButton = pillShowResultsButton;
    this.pillidAppbar = pillidAppbar;
    this.pillidImprintResultHeader = pillidImprintResultHeader;
    this.pillidResultCount = pillidResultCount;
    this.pillidSearchIcon = pillidSearchIcon;
    this.pillidTabs = pillidTabs;
    this.pillidViewPager = pillidViewPager;
    this.shadowView = shadowView;
    this.title = title;
    this.toolbarFrag = toolbarFrag;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is inflated without layout params from a container and
   * is left detached.
   */
  @NonNull
  public static FragmentPillIdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillIdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the root gets layout params
    // from it, and attaching is done separately below so that inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pill_id_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means an inflated layout that lacks any required id throws here, not
    // later.
    return bind(root);
  }

  @NonNull
  public static FragmentPillIdHomeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and reaching the throw.
    // The first missing id in this order is the one reported.
    missingId: {
      id = R.id.bar_pillid_imprint_search;
      LinearLayout barPillidImprintSearch = ViewBindings.findChildViewById(rootView, id);
      if (barPillidImprintSearch == null) {
        break missingId;
      }

      id = R.id.clear_imprint_icon;
      AppCompatImageButton clearImprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearImprintIcon == null) {
        break missingId;
      }

      id = R.id.pill_show_results_button;
      Button pillShowResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (pillShowResultsButton == null) {
        break missingId;
      }

      id = R.id.pillid_appbar;
      AppBarLayout pillidAppbar = ViewBindings.findChildViewById(rootView, id);
      if (pillidAppbar == null) {
        break missingId;
      }

      id = R.id.pillid_imprint_result_header;
      EditText pillidImprintResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (pillidImprintResultHeader == null) {
        break missingId;
      }

      id = R.id.pillid_result_count;
      TextView pillidResultCount = ViewBindings.findChildViewById(rootView, id);
      if (pillidResultCount == null) {
        break missingId;
      }

      id = R.id.pillid_search_icon;
      AppCompatImageView pillidSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (pillidSearchIcon == null) {
        break missingId;
      }

      id = R.id.pillid_tabs;
      TabLayout pillidTabs = ViewBindings.findChildViewById(rootView, id);
      if (pillidTabs == null) {
        break missingId;
      }

      id = R.id.pillid_view_pager;
      ViewPager pillidViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pillidViewPager == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_frag;
      MaterialToolbar toolbarFrag = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrag == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      LinearLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout.
      return new FragmentPillIdHomeBinding((LinearLayout) rootView, barPillidImprintSearch,
          clearImprintIcon, pillShowResultsButton, pillidAppbar, pillidImprintResultHeader,
          pillidResultCount, pillidSearchIcon, pillidTabs, pillidViewPager, shadowView, title,
          toolbarFrag, toolbarSearch);
    }
    // Example: if only clear_imprint_icon were missing, the first check passes, id becomes
    // R.id.clear_imprint_icon, and this yields its package-qualified name ending in
    // id/clear_imprint_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
