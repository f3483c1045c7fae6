/*
 * Maps layout resource ids, view tags and binding property ids to what Android data binding needs
 * for this module's sixteen layouts. getDataBinder turns a layout resource id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and builds the matching binding class. getLayoutId runs the other way,
 * from a tag string to a resource id, using InnerLayoutIdLookup. convertBrIdToString turns a
 * numeric property id into its name through InnerBrLookup, and collectDependencies returns the
 * mappers of three other modules. All tables are static, filled once during class initialization,
 * and never written afterwards.
 */
package com.welrafen.wbmddirectory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.databinding.FragmentLhdirectoryHospitalDetailsBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentLhdirectoryHospitalDetailsOldBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentLhdirectoryPharmacyDetailsBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentLhdirectorySimpleFilterBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentLocationSearchBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentPhysicianPracticeBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentPhysicianProfileBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentPhysicianSearchResultListBindingImpl;
import com.welrafen.wbmddirectory.databinding.FragmentSimpleSearchResultListBindingImpl;
import com.welrafen.wbmddirectory.databinding.LhdHospitalSearchListItemLayoutBindingImpl;
import com.welrafen.wbmddirectory.databinding.LhdHospitalSpecialtyListRowBindingImpl;
import com.welrafen.wbmddirectory.databinding.LhdPharmacySearchListItemLayoutBindingImpl;
import com.welrafen.wbmddirectory.databinding.LhdPhysicianSearchListRowBindingImpl;
import com.welrafen.wbmddirectory.databinding.LhdRecentlyViewedDoctorsBindingImpl;
import com.welrafen.wbmddirectory.databinding.LhdRecentlyViewedDoctorsListBindingImpl;
import com.welrafen.wbmddirectory.databinding.ViewHolderPhysicianProfileSubmenusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 16 and never use 0, because SparseIntArray.get returns 0
   * for a missing key, so getDataBinder reads 0 as "layout not owned by this mapper".
   */
  private static final int LAYOUT_FRAGMENTLHDIRECTORYHOSPITALDETAILS = 1;

  private static final int LAYOUT_FRAGMENTLHDIRECTORYHOSPITALDETAILSOLD = 2;

  private static final int LAYOUT_FRAGMENTLHDIRECTORYPHARMACYDETAILS = 3;

  private static final int LAYOUT_FRAGMENTLHDIRECTORYSIMPLEFILTER = 4;

  private static final int LAYOUT_FRAGMENTLOCATIONSEARCH = 5;

  private static final int LAYOUT_FRAGMENTPHYSICIANPRACTICE = 6;

  private static final int LAYOUT_FRAGMENTPHYSICIANPROFILE = 7;

  private static final int LAYOUT_FRAGMENTPHYSICIANSEARCHRESULTLIST = 8;

  private static final int LAYOUT_FRAGMENTSIMPLESEARCHRESULTLIST = 9;

  private static final int LAYOUT_LHDHOSPITALSEARCHLISTITEMLAYOUT = 10;

  private static final int LAYOUT_LHDHOSPITALSPECIALTYLISTROW = 11;

  private static final int LAYOUT_LHDPHARMACYSEARCHLISTITEMLAYOUT = 12;

  private static final int LAYOUT_LHDPHYSICIANSEARCHLISTROW = 13;

  private static final int LAYOUT_LHDRECENTLYVIEWEDDOCTORS = 14;

  private static final int LAYOUT_LHDRECENTLYVIEWEDDOCTORSLIST = 15;

  private static final int LAYOUT_VIEWHOLDERPHYSICIANPROFILESUBMENUS = 16;

  /**
   * Keyed by R.layout resource id with a local constant as the value; the initial capacity of 16
   * matches the sixteen entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs a matching entry in three places: this table, a case in getDataBinder's
    // switch, and the tag map in InnerLayoutIdLookup. If this entry is missing, getDataBinder
    // returns null for that layout even when its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lhdirectory_hospital_details, LAYOUT_FRAGMENTLHDIRECTORYHOSPITALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lhdirectory_hospital_details_old, LAYOUT_FRAGMENTLHDIRECTORYHOSPITALDETAILSOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lhdirectory_pharmacy_details, LAYOUT_FRAGMENTLHDIRECTORYPHARMACYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lhdirectory_simple_filter, LAYOUT_FRAGMENTLHDIRECTORYSIMPLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_search, LAYOUT_FRAGMENTLOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_physician_practice, LAYOUT_FRAGMENTPHYSICIANPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_physician_profile, LAYOUT_FRAGMENTPHYSICIANPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_physician_search_result_list, LAYOUT_FRAGMENTPHYSICIANSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_search_result_list, LAYOUT_FRAGMENTSIMPLESEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lhd_hospital_search_list_item_layout, LAYOUT_LHDHOSPITALSEARCHLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lhd_hospital_specialty_list_row, LAYOUT_LHDHOSPITALSPECIALTYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lhd_pharmacy_search_list_item_layout, LAYOUT_LHDPHARMACYSEARCHLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lhd_physician_search_list_row, LAYOUT_LHDPHYSICIANSEARCHLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lhd_recently_viewed_doctors, LAYOUT_LHDRECENTLYVIEWEDDOCTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lhd_recently_viewed_doctors_list, LAYOUT_LHDRECENTLYVIEWEDDOCTORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_physician_profile_submenus, LAYOUT_VIEWHOLDERPHYSICIANPROFILESUBMENUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_location_search gives 5 and selects the location search case,
    // while an id not in the table gives 0 and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required only for layouts this mapper owns; for an owned layout, a null tag
      // throws RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its literal with equals on the tag object, so a tag that isn't a
      // String, or is a String for another layout, throws IllegalArgumentException that includes
      // the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLHDIRECTORYHOSPITALDETAILS: {
          // Only this exact string is accepted, and it must be the same as the key for this layout
          // in InnerLayoutIdLookup so that lookups in both directions agree.
          if ("layout/fragment_lhdirectory_hospital_details_0".equals(tag)) {
            return new FragmentLhdirectoryHospitalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lhdirectory_hospital_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLHDIRECTORYHOSPITALDETAILSOLD: {
          if ("layout/fragment_lhdirectory_hospital_details_old_0".equals(tag)) {
            return new FragmentLhdirectoryHospitalDetailsOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lhdirectory_hospital_details_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLHDIRECTORYPHARMACYDETAILS: {
          if ("layout/fragment_lhdirectory_pharmacy_details_0".equals(tag)) {
            return new FragmentLhdirectoryPharmacyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lhdirectory_pharmacy_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLHDIRECTORYSIMPLEFILTER: {
          if ("layout/fragment_lhdirectory_simple_filter_0".equals(tag)) {
            return new FragmentLhdirectorySimpleFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lhdirectory_simple_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSEARCH: {
          if ("layout/fragment_location_search_0".equals(tag)) {
            return new FragmentLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHYSICIANPRACTICE: {
          if ("layout/fragment_physician_practice_0".equals(tag)) {
            return new FragmentPhysicianPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_physician_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHYSICIANPROFILE: {
          if ("layout/fragment_physician_profile_0".equals(tag)) {
            return new FragmentPhysicianProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_physician_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHYSICIANSEARCHRESULTLIST: {
          if ("layout/fragment_physician_search_result_list_0".equals(tag)) {
            return new FragmentPhysicianSearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_physician_search_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLESEARCHRESULTLIST: {
          if ("layout/fragment_simple_search_result_list_0".equals(tag)) {
            return new FragmentSimpleSearchResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_search_result_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LHDHOSPITALSEARCHLISTITEMLAYOUT: {
          if ("layout/lhd_hospital_search_list_item_layout_0".equals(tag)) {
            return new LhdHospitalSearchListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lhd_hospital_search_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LHDHOSPITALSPECIALTYLISTROW: {
          if ("layout/lhd_hospital_specialty_list_row_0".equals(tag)) {
            return new LhdHospitalSpecialtyListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lhd_hospital_specialty_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LHDPHARMACYSEARCHLISTITEMLAYOUT: {
          if ("layout/lhd_pharmacy_search_list_item_layout_0".equals(tag)) {
            return new LhdPharmacySearchListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lhd_pharmacy_search_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LHDPHYSICIANSEARCHLISTROW: {
          if ("layout/lhd_physician_search_list_row_0".equals(tag)) {
            return new LhdPhysicianSearchListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lhd_physician_search_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LHDRECENTLYVIEWEDDOCTORS: {
          if ("layout/lhd_recently_viewed_doctors_0".equals(tag)) {
            return new LhdRecentlyViewedDoctorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lhd_recently_viewed_doctors is invalid. Received: " + tag);
        }
        case  LAYOUT_LHDRECENTLYVIEWEDDOCTORSLIST: {
          if ("layout/lhd_recently_viewed_doctors_list_0".equals(tag)) {
            return new LhdRecentlyViewedDoctorsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lhd_recently_viewed_doctors_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERPHYSICIANPROFILESUBMENUS: {
          if ("layout/view_holder_physician_profile_submenus_0".equals(tag)) {
            return new ViewHolderPhysicianProfileSubmenusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_physician_profile_submenus is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id isn't in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload, with 0 again meaning the layout is
    // not owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws. A known layout with a tag
      // still ends at the null return, because no switch follows this check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched, and a tag not in the map also gives 0, so
    // callers receive 0, never null.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_location_search_0" returns R.layout.fragment_location_search.
    // Reading sKeys here is what first initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 14 returns null
    // rather than throwing. For example, 7 gives "locationSearchViewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances; the capacity of 3 matches the
    // three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmdcommons.DataBinderMapperImpl());
    result.add(new com.beltenex.environmentmanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the tag map in its own nested class means the map is built only when the class is
   * first used, which is the first getLayoutId call with a non-null tag, rather than when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tag strings and values are R.layout ids; the initial capacity of 16
     * covers the sixteen entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // These keys must match, character for character, the literals that getDataBinder compares
      // against the view tag.
      sKeys.put("layout/fragment_lhdirectory_hospital_details_0", R.layout.fragment_lhdirectory_hospital_details);
      sKeys.put("layout/fragment_lhdirectory_hospital_details_old_0", R.layout.fragment_lhdirectory_hospital_details_old);
      sKeys.put("layout/fragment_lhdirectory_pharmacy_details_0", R.layout.fragment_lhdirectory_pharmacy_details);
      sKeys.put("layout/fragment_lhdirectory_simple_filter_0", R.layout.fragment_lhdirectory_simple_filter);
      sKeys.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
      sKeys.put("layout/fragment_physician_practice_0", R.layout.fragment_physician_practice);
      sKeys.put("layout/fragment_physician_profile_0", R.layout.fragment_physician_profile);
      sKeys.put("layout/fragment_physician_search_result_list_0", R.layout.fragment_physician_search_result_list);
      sKeys.put("layout/fragment_simple_search_result_list_0", R.layout.fragment_simple_search_result_list);
      sKeys.put("layout/lhd_hospital_search_list_item_layout_0", R.layout.lhd_hospital_search_list_item_layout);
      sKeys.put("layout/lhd_hospital_specialty_list_row_0", R.layout.lhd_hospital_specialty_list_row);
      sKeys.put("layout/lhd_pharmacy_search_list_item_layout_0", R.layout.lhd_pharmacy_search_list_item_layout);
      sKeys.put("layout/lhd_physician_search_list_row_0", R.layout.lhd_physician_search_list_row);
      sKeys.put("layout/lhd_recently_viewed_doctors_0", R.layout.lhd_recently_viewed_doctors);
      sKeys.put("layout/lhd_recently_viewed_doctors_list_0", R.layout.lhd_recently_viewed_doctors_list);
      sKeys.put("layout/view_holder_physician_profile_submenus_0", R.layout.view_holder_physician_profile_submenus);
    }
  }

  /**
   * Property ids used by the bindings are mapped to their names here; like InnerLayoutIdLookup,
   * the table is filled on first use, which here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The ids run from 0 to 14 with no gaps, which the initial capacity of 15 matches.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 maps to "_all", the one name in the table without the camel-case form of the other
      // fifteen... of the other fourteen property names.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "hideViews");
      sKeys.put(3, "hospital");
      sKeys.put(4, "hospitalSpecialtyViewModel");
      sKeys.put(5, "hospitalViewModel");
      sKeys.put(6, "id");
      sKeys.put(7, "locationSearchViewModel");
      sKeys.put(8, "pharmacy");
      sKeys.put(9, "pharmacyViewModel");
      sKeys.put(10, "specialtyModel");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "vm");
      sKeys.put(13, "vmPhsSubMenu");
      sKeys.put(14, "vmPhysicianSearchRow");
    }
  }
}
