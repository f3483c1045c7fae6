/*
 * Maps this module's layout resource ids to their data-binding classes for the androidx data
 * binding library. getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id. convertBrIdToString turns a
 * binding variable id into its name, and collectDependencies returns the mappers of the other
 * modules this one depends on.
 */
package com.beltenex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.databinding.EnvSwitcherFragmentBindingImpl;
import com.beltenex.android.databinding.HomeAdCardBindingImpl;
import com.beltenex.android.databinding.HomeBottomRowBindingImpl;
import com.beltenex.android.databinding.HomeIconsAllBindingImpl;
import com.beltenex.android.databinding.HomeMedReminderCardBindingImpl;
import com.beltenex.android.databinding.HomeShimmerMedReminderCardBindingImpl;
import com.beltenex.android.databinding.ViewHolderRecentlyViewedListBindingImpl;
import com.beltenex.android.databinding.ViewholderActiveScreeningCardBindingImpl;
import com.beltenex.android.databinding.ViewholderCompletedScreeningCardBindingImpl;
import com.beltenex.android.databinding.ViewholderCompletedScreeningPlaceholderCardBindingImpl;
import com.beltenex.android.databinding.ViewholderHomeScreeningCardBindingImpl;
import com.beltenex.android.databinding.ViewholderSavedMyRxItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run 1 to 12, each distinct and above zero. Declaration order does not
   * match value order, since the recently viewed list is 7. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ENVSWITCHERFRAGMENT = 1;

  private static final int LAYOUT_HOMEADCARD = 2;

  private static final int LAYOUT_HOMEBOTTOMROW = 3;

  private static final int LAYOUT_HOMEICONSALL = 4;

  private static final int LAYOUT_HOMEMEDREMINDERCARD = 5;

  private static final int LAYOUT_HOMESHIMMERMEDREMINDERCARD = 6;

  private static final int LAYOUT_VIEWHOLDERACTIVESCREENINGCARD = 8;

  private static final int LAYOUT_VIEWHOLDERCOMPLETEDSCREENINGCARD = 9;

  private static final int LAYOUT_VIEWHOLDERCOMPLETEDSCREENINGPLACEHOLDERCARD = 10;

  private static final int LAYOUT_VIEWHOLDERHOMESCREENINGCARD = 11;

  private static final int LAYOUT_VIEWHOLDERRECENTLYVIEWEDLIST = 7;

  private static final int LAYOUT_VIEWHOLDERSAVEDMYRXITEM = 12;

  /**
   * Keys are R.layout resource ids and values are the local constants above. Capacity 12 matches
   * the twelve entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Runs once when the class initialises, so the table is full before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.env_switcher_fragment, LAYOUT_ENVSWITCHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.home_ad_card, LAYOUT_HOMEADCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.home_bottom_row, LAYOUT_HOMEBOTTOMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.home_icons_all, LAYOUT_HOMEICONSALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.home_med_reminder_card, LAYOUT_HOMEMEDREMINDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.home_shimmer_med_reminder_card, LAYOUT_HOMESHIMMERMEDREMINDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.view_holder_recently_viewed_list, LAYOUT_VIEWHOLDERRECENTLYVIEWEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.viewholder_active_screening_card, LAYOUT_VIEWHOLDERACTIVESCREENINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.viewholder_completed_screening_card, LAYOUT_VIEWHOLDERCOMPLETEDSCREENINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.viewholder_completed_screening_placeholder_card, LAYOUT_VIEWHOLDERCOMPLETEDSCREENINGPLACEHOLDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.viewholder_home_screening_card, LAYOUT_VIEWHOLDERHOMESCREENINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.android.R.layout.viewholder_saved_my_rx_item, LAYOUT_VIEWHOLDERSAVEDMYRXITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from this table and yields 0. For example, passing
    // R.layout.home_ad_card gives 2, which selects the LAYOUT_HOMEADCARD case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A non-positive result skips all tag checks and falls through to return null.
    if(localizedLayoutId > 0) {
      // A tag is required only for layouts this mapper knows. A known layout whose root view has
      // no tag fails with a RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact string "layout/<name>_0". Any other tag throws
      // IllegalArgumentException instead of returning null, so a known layout id with a wrong tag
      // is an error, not a miss.
      switch(localizedLayoutId) {
        case  LAYOUT_ENVSWITCHERFRAGMENT: {
          // This literal matches the key used in InnerLayoutIdLookup, so getLayoutId on this tag
          // returns the same layout id that led here.
          if ("layout/env_switcher_fragment_0".equals(tag)) {
            return new EnvSwitcherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for env_switcher_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEADCARD: {
          if ("layout/home_ad_card_0".equals(tag)) {
            return new HomeAdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_ad_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMROW: {
          if ("layout/home_bottom_row_0".equals(tag)) {
            return new HomeBottomRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_row is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEICONSALL: {
          if ("layout/home_icons_all_0".equals(tag)) {
            return new HomeIconsAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_icons_all is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEDREMINDERCARD: {
          if ("layout/home_med_reminder_card_0".equals(tag)) {
            return new HomeMedReminderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_med_reminder_card is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESHIMMERMEDREMINDERCARD: {
          if ("layout/home_shimmer_med_reminder_card_0".equals(tag)) {
            return new HomeShimmerMedReminderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_shimmer_med_reminder_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERRECENTLYVIEWEDLIST: {
          if ("layout/view_holder_recently_viewed_list_0".equals(tag)) {
            return new ViewHolderRecentlyViewedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_recently_viewed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERACTIVESCREENINGCARD: {
          if ("layout/viewholder_active_screening_card_0".equals(tag)) {
            return new ViewholderActiveScreeningCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_active_screening_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCOMPLETEDSCREENINGCARD: {
          if ("layout/viewholder_completed_screening_card_0".equals(tag)) {
            return new ViewholderCompletedScreeningCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_completed_screening_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCOMPLETEDSCREENINGPLACEHOLDERCARD: {
          if ("layout/viewholder_completed_screening_placeholder_card_0".equals(tag)) {
            return new ViewholderCompletedScreeningPlaceholderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_completed_screening_placeholder_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOMESCREENINGCARD: {
          if ("layout/viewholder_home_screening_card_0".equals(tag)) {
            return new ViewholderHomeScreeningCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_home_screening_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSAVEDMYRXITEM: {
          if ("layout/viewholder_saved_my_rx_item_0".equals(tag)) {
            return new ViewholderSavedMyRxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_saved_my_rx_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout still needs it to be non-null or the
      // RuntimeException below is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every path ends in return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 5 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven mappers added below. Every one is a new instance on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrafen.ads.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmdcommons.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmdsymptomchecker.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmdtracksymptom.DataBinderMapperImpl());
    result.add(new com.beltenex.environmentmanager.DataBinderMapperImpl());
    result.add(new com.beltenex.wbmdrxreminders.DataBinderMapperImpl());
    result.add(new com.beltenex.webmdrx.DataBinderMapperImpl());
    result.add(new beltenex.com.consumerauthentication.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmddirectory.DataBinderMapperImpl());
    result.add(new com.beltenex.wbmdallergytracker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class. Java initialises it on first use of sKeys, which
   * is the first convertBrIdToString call. Capacity 6 matches the six entries below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all". Ids 3 and 4 are separate names that differ only in letter case,
      // "viewModel" and "viewmodel".
      sKeys.put(0, "_all");
      sKeys.put(1, "hideViews");
      sKeys.put(2, "selectViewModel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder, from the exact tag string to the R.layout id. It
   * is initialised on the first getLayoutId call that reaches sKeys. The strings must stay
   * identical to the literals in the switch for the two lookups to agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/env_switcher_fragment_0", com.beltenex.android.R.layout.env_switcher_fragment);
      sKeys.put("layout/home_ad_card_0", com.beltenex.android.R.layout.home_ad_card);
      sKeys.put("layout/home_bottom_row_0", com.beltenex.android.R.layout.home_bottom_row);
      sKeys.put("layout/home_icons_all_0", com.beltenex.android.R.layout.home_icons_all);
      sKeys.put("layout/home_med_reminder_card_0", com.beltenex.android.R.layout.home_med_reminder_card);
      sKeys.put("layout/home_shimmer_med_reminder_card_0", com.beltenex.android.R.layout.home_shimmer_med_reminder_card);
      sKeys.put("layout/view_holder_recently_viewed_list_0", com.beltenex.android.R.layout.view_holder_recently_viewed_list);
      sKeys.put("layout/viewholder_active_screening_card_0", com.beltenex.android.R.layout.viewholder_active_screening_card);
      sKeys.put("layout/viewholder_completed_screening_card_0", com.beltenex.android.R.layout.viewholder_completed_screening_card);
      sKeys.put("layout/viewholder_completed_screening_placeholder_card_0", com.beltenex.android.R.layout.viewholder_completed_screening_placeholder_card);
      sKeys.put("layout/viewholder_home_screening_card_0", com.beltenex.android.R.layout.viewholder_home_screening_card);
      sKeys.put("layout/viewholder_saved_my_rx_item_0", com.beltenex.android.R.layout.viewholder_saved_my_rx_item);
    }
  }
}
