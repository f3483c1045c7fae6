/*
 * Maps this module's layout resources to their generated binding classes and translates between
 * layout tags, resource ids and binding-variable names. getDataBinder turns an R.layout id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then compares the root view's tag with
 * the one exact string expected for that layout before constructing the binding. An id not
 * registered here yields null, and a missing or unexpected tag throws. getLayoutId reverses the
 * mapping, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a variable id into its name through InnerBrLookup. collectDependencies hands back four
 * further mappers to be consulted alongside this one.
 */
package com.beltenex.wbmdrxreminders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.databinding.ActivityDrugSearchBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ActivityReminderMainBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ActivityReminderViewerBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.AddTimeBottomsheetLayoutBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsRefillRemindersBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.AdditionalOptionsStartEndDateLayoutBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.CustomDosageBottomsheetBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.CustomizeReminderActivityBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.CustomizeReminderFragmentBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.FragmentAddReminderBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.FragmentEditReminderBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.FragmentRefillReminderBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrAnotherTimeBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ItemAddMrDosageBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ItemDayOfWeekBindingImpl;
import com.beltenex.wbmdrxreminders.databinding.ItemMedRemindersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to stay
   * free to mean "not a layout of this module" in the check inside getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDRUGSEARCH = 1;

  private static final int LAYOUT_ACTIVITYREMINDERMAIN = 2;

  private static final int LAYOUT_ACTIVITYREMINDERVIEWER = 3;

  private static final int LAYOUT_ADDREMINDERCARDVIEW = 4;

  private static final int LAYOUT_ADDTIMEBOTTOMSHEETLAYOUT = 5;

  private static final int LAYOUT_ADDITIONALOPTIONSREFILLREMINDERS = 6;

  private static final int LAYOUT_ADDITIONALOPTIONSSTARTENDDATELAYOUT = 7;

  private static final int LAYOUT_CUSTOMDOSAGEBOTTOMSHEET = 8;

  private static final int LAYOUT_CUSTOMIZEREMINDERACTIVITY = 9;

  private static final int LAYOUT_FRAGMENTADDREMINDER = 10;

  private static final int LAYOUT_FRAGMENTEDITREMINDER = 11;

  private static final int LAYOUT_FRAGMENTREFILLREMINDER = 12;

  private static final int LAYOUT_ITEMADDMRANOTHERTIME = 13;

  private static final int LAYOUT_ITEMADDMRCUSTOMDOSAGE = 14;

  private static final int LAYOUT_ITEMADDMRDOSAGE = 15;

  private static final int LAYOUT_ITEMDAYOFWEEK = 16;

  private static final int LAYOUT_ITEMMEDREMINDERS = 17;

  /**
   * Numbered last rather than in name order; the lookup and the switch only need each value to be
   * distinct and above zero, so renumbering is harmless as long as both stay in step.
   */
  private static final int LAYOUT_CUSTOMIZEREMINDERFRAGMENT = 18;

  /**
   * Sized for the 18 layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are R.layout resource ids and values are the local constants above; put replaces an
    // existing entry, so each resource id must be registered once or the earlier mapping is lost.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drug_search, LAYOUT_ACTIVITYDRUGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_main, LAYOUT_ACTIVITYREMINDERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_viewer, LAYOUT_ACTIVITYREMINDERVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_reminder_cardview, LAYOUT_ADDREMINDERCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_time_bottomsheet_layout, LAYOUT_ADDTIMEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_options_refill_reminders, LAYOUT_ADDITIONALOPTIONSREFILLREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_options_start_end_date_layout, LAYOUT_ADDITIONALOPTIONSSTARTENDDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dosage_bottomsheet, LAYOUT_CUSTOMDOSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customize_reminder_activity, LAYOUT_CUSTOMIZEREMINDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reminder, LAYOUT_FRAGMENTADDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_reminder, LAYOUT_FRAGMENTEDITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refill_reminder, LAYOUT_FRAGMENTREFILLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_mr_another_time, LAYOUT_ITEMADDMRANOTHERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_mr_custom_dosage, LAYOUT_ITEMADDMRCUSTOMDOSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_mr_dosage, LAYOUT_ITEMADDMRDOSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_of_week, LAYOUT_ITEMDAYOFWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_med_reminders, LAYOUT_ITEMMEDREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customize_reminder_fragment, LAYOUT_CUSTOMIZEREMINDERFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids from other modules are absent here, so get returns 0 and control falls through
    // to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root view records which layout file produced it, and every case
      // below checks it before binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, a view inflated from activity_drug_search
      // and tagged "layout/activity_drug_search_0" yields an ActivityDrugSearchBindingImpl; any
      // other tag throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRUGSEARCH: {
          if ("layout/activity_drug_search_0".equals(tag)) {
            return new ActivityDrugSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drug_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERMAIN: {
          if ("layout/activity_reminder_main_0".equals(tag)) {
            return new ActivityReminderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERVIEWER: {
          if ("layout/activity_reminder_viewer_0".equals(tag)) {
            return new ActivityReminderViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDREMINDERCARDVIEW: {
          // The tag encodes the resource folder, so only the copy of this layout from layout-v28
          // is accepted; a root tagged "layout/add_reminder_cardview_0" would throw here.
          if ("layout-v28/add_reminder_cardview_0".equals(tag)) {
            return new AddReminderCardviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_reminder_cardview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTIMEBOTTOMSHEETLAYOUT: {
          if ("layout/add_time_bottomsheet_layout_0".equals(tag)) {
            return new AddTimeBottomsheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_time_bottomsheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDITIONALOPTIONSREFILLREMINDERS: {
          if ("layout-v28/additional_options_refill_reminders_0".equals(tag)) {
            return new AdditionalOptionsRefillRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for additional_options_refill_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDITIONALOPTIONSSTARTENDDATELAYOUT: {
          if ("layout-v28/additional_options_start_end_date_layout_0".equals(tag)) {
            return new AdditionalOptionsStartEndDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for additional_options_start_end_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDOSAGEBOTTOMSHEET: {
          if ("layout/custom_dosage_bottomsheet_0".equals(tag)) {
            return new CustomDosageBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dosage_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEREMINDERACTIVITY: {
          if ("layout/customize_reminder_activity_0".equals(tag)) {
            return new CustomizeReminderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customize_reminder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREMINDER: {
          // Like the other layout-v28 cases, this must match the matching key in
          // InnerLayoutIdLookup character for character, or getLayoutId and getDataBinder would
          // disagree about the same view.
          if ("layout-v28/fragment_add_reminder_0".equals(tag)) {
            return new FragmentAddReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITREMINDER: {
          if ("layout-v28/fragment_edit_reminder_0".equals(tag)) {
            return new FragmentEditReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFILLREMINDER: {
          if ("layout/fragment_refill_reminder_0".equals(tag)) {
            return new FragmentRefillReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refill_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMRANOTHERTIME: {
          if ("layout/item_add_mr_another_time_0".equals(tag)) {
            return new ItemAddMrAnotherTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_mr_another_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMRCUSTOMDOSAGE: {
          if ("layout/item_add_mr_custom_dosage_0".equals(tag)) {
            return new ItemAddMrCustomDosageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_mr_custom_dosage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDMRDOSAGE: {
          if ("layout/item_add_mr_dosage_0".equals(tag)) {
            return new ItemAddMrDosageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_mr_dosage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYOFWEEK: {
          if ("layout/item_day_of_week_0".equals(tag)) {
            return new ItemDayOfWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_day_of_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDREMINDERS: {
          if ("layout-v28/item_med_reminders_0".equals(tag)) {
            return new ItemMedRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_med_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIZEREMINDERFRAGMENT: {
          if ("layout/customize_reminder_fragment_0".equals(tag)) {
            return new CustomizeReminderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customize_reminder_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, leaving it to the
    // other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views in the array are not looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check below is needed because returning a null Integer as int would throw
    // NullPointerException on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the four registered in InnerBrLookup, so
    // callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below; a new list and new mapper instances are
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrafen.ads.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmdcommons.DataBinderMapperImpl());
    result.add(new com.beltenex.environmentmanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means its static initializer runs only when sKeys is first
   * read, which happens when convertBrIdToString is first called, not when this outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 3 each map to one variable name; put on an existing id would overwrite its name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hideViews");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Loaded lazily on the first getLayoutId call, like InnerBrLookup. Its keys are the same tag
   * strings that getDataBinder compares against, and its values are the resource ids registered in
   * INTERNAL_LAYOUT_ID_LOOKUP, so all three places must change together when a layout is added,
   * renamed or moved to another resource folder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 18 matches the number of registered tags. HashMap resizes by load factor,
     * so this is a sizing hint rather than a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each tag is the resource folder, then the layout name, then "_0". Keys must be unique,
      // because a repeated put would silently redirect that tag to the later resource id.
      sKeys.put("layout/activity_drug_search_0", R.layout.activity_drug_search);
      sKeys.put("layout/activity_reminder_main_0", R.layout.activity_reminder_main);
      sKeys.put("layout/activity_reminder_viewer_0", R.layout.activity_reminder_viewer);
      sKeys.put("layout-v28/add_reminder_cardview_0", R.layout.add_reminder_cardview);
      sKeys.put("layout/add_time_bottomsheet_layout_0", R.layout.add_time_bottomsheet_layout);
      sKeys.put("layout-v28/additional_options_refill_reminders_0", R.layout.additional_options_refill_reminders);
      sKeys.put("layout-v28/additional_options_start_end_date_layout_0", R.layout.additional_options_start_end_date_layout);
      sKeys.put("layout/custom_dosage_bottomsheet_0", R.layout.custom_dosage_bottomsheet);
      sKeys.put("layout/customize_reminder_activity_0", R.layout.customize_reminder_activity);
      sKeys.put("layout-v28/fragment_add_reminder_0", R.layout.fragment_add_reminder);
      sKeys.put("layout-v28/fragment_edit_reminder_0", R.layout.fragment_edit_reminder);
      sKeys.put("layout/fragment_refill_reminder_0", R.layout.fragment_refill_reminder);
      sKeys.put("layout/item_add_mr_another_time_0", R.layout.item_add_mr_another_time);
      sKeys.put("layout/item_add_mr_custom_dosage_0", R.layout.item_add_mr_custom_dosage);
      sKeys.put("layout/item_add_mr_dosage_0", R.layout.item_add_mr_dosage);
      sKeys.put("layout/item_day_of_week_0", R.layout.item_day_of_week);
      sKeys.put("layout-v28/item_med_reminders_0", R.layout.item_med_reminders);
      sKeys.put("layout/customize_reminder_fragment_0", R.layout.customize_reminder_fragment);
    }
  }
}
