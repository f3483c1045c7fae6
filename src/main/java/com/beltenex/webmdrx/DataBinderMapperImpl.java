/*
 * Turns a layout resource id and an inflated view into that layout's binding object, and turns a
 * root tag back into a layout id. A static table first maps each of the nine layout ids to a local
 * number from 1 to 9; getDataBinder switches on that number and checks the view's tag before it
 * builds the Impl. Variable ids resolve through a second table. collectDependencies names the
 * mappers of the data binding library and of another module, whose layouts and ids can be met
 * alongside these.
 */
package com.beltenex.webmdrx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.databinding.ActivityCouponBindingImpl;
import com.beltenex.webmdrx.databinding.ActivityPricingBindingImpl;
import com.beltenex.webmdrx.databinding.ContentCouponBindingImpl;
import com.beltenex.webmdrx.databinding.FragmentRxNoResultBindingImpl;
import com.beltenex.webmdrx.databinding.NewPricingListItemBindingImpl;
import com.beltenex.webmdrx.databinding.PricingFilterBottomsheetDialogBindingImpl;
import com.beltenex.webmdrx.databinding.PricingManufacturerCouponCardBindingImpl;
import com.beltenex.webmdrx.databinding.RxChangeLocationDialogBindingImpl;
import com.beltenex.webmdrx.databinding.RxShareLocationDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the Rx module's data-bound layouts, by resource id or by root tag, to their binding
 * classes, as the data binding compiler generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means a
   * layout not in this table.
   */
  private static final int LAYOUT_ACTIVITYCOUPON = 1;

  private static final int LAYOUT_ACTIVITYPRICING = 2;

  private static final int LAYOUT_CONTENTCOUPON = 3;

  private static final int LAYOUT_FRAGMENTRXNORESULT = 4;

  private static final int LAYOUT_NEWPRICINGLISTITEM = 5;

  private static final int LAYOUT_PRICINGFILTERBOTTOMSHEETDIALOG = 6;

  private static final int LAYOUT_PRICINGMANUFACTURERCOUPONCARD = 7;

  private static final int LAYOUT_RXCHANGELOCATIONDIALOG = 8;

  private static final int LAYOUT_RXSHARELOCATIONDIALOG = 9;

  /**
   * Sized for the nine entries and filled once, when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.activity_pricing, LAYOUT_ACTIVITYPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.content_coupon, LAYOUT_CONTENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.fragment_rx_no_result, LAYOUT_FRAGMENTRXNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.new_pricing_list_item, LAYOUT_NEWPRICINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.pricing_filter_bottomsheet_dialog, LAYOUT_PRICINGFILTERBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.pricing_manufacturer_coupon_card, LAYOUT_PRICINGMANUFACTURERCOUPONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.rx_change_location_dialog, LAYOUT_RXCHANGELOCATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.beltenex.webmdrx.R.layout.rx_share_location_dialog, LAYOUT_RXSHARELOCATIONDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module looks up as 0, fails the > 0 test and falls through to
    // return null; activity_coupon's id gives 1 and reaches the first case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root of a known layout is reported as an error rather than as a null result,
      // so it is never mistaken for a layout this mapper doesn't handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string for its layout, layout/<name>_0, and either
      // builds that layout's Impl or throws IllegalArgumentException naming the tag received; no
      // case falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICING: {
          if ("layout/activity_pricing_0".equals(tag)) {
            return new ActivityPricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCOUPON: {
          if ("layout/content_coupon_0".equals(tag)) {
            return new ContentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRXNORESULT: {
          if ("layout/fragment_rx_no_result_0".equals(tag)) {
            return new FragmentRxNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rx_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPRICINGLISTITEM: {
          if ("layout/new_pricing_list_item_0".equals(tag)) {
            return new NewPricingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_pricing_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGFILTERBOTTOMSHEETDIALOG: {
          if ("layout/pricing_filter_bottomsheet_dialog_0".equals(tag)) {
            return new PricingFilterBottomsheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_filter_bottomsheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRICINGMANUFACTURERCOUPONCARD: {
          if ("layout/pricing_manufacturer_coupon_card_0".equals(tag)) {
            return new PricingManufacturerCouponCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pricing_manufacturer_coupon_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RXCHANGELOCATIONDIALOG: {
          if ("layout/rx_change_location_dialog_0".equals(tag)) {
            return new RxChangeLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rx_change_location_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RXSHARELOCATIONDIALOG: {
          if ("layout/rx_share_location_dialog_0".equals(tag)) {
            return new RxShareLocationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rx_share_location_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This variant, for layouts with several root views, checks only the first root's tag. None of
    // the nine layouts is built here, so it returns null every time, or throws when a known
    // layout's first root has no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives 0 instead of unboxing null; "layout/content_coupon_0", for example,
    // gives R.layout.content_coupon.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, and it gives "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both dependency mappers are returned in the order added, so their layouts and variable ids
    // can be resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrafen.wbmdcommons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the inverse of the tag check in getDataBinder, and also
   * built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_coupon_0", com.beltenex.webmdrx.R.layout.activity_coupon);
      sKeys.put("layout/activity_pricing_0", com.beltenex.webmdrx.R.layout.activity_pricing);
      sKeys.put("layout/content_coupon_0", com.beltenex.webmdrx.R.layout.content_coupon);
      sKeys.put("layout/fragment_rx_no_result_0", com.beltenex.webmdrx.R.layout.fragment_rx_no_result);
      sKeys.put("layout/new_pricing_list_item_0", com.beltenex.webmdrx.R.layout.new_pricing_list_item);
      sKeys.put("layout/pricing_filter_bottomsheet_dialog_0", com.beltenex.webmdrx.R.layout.pricing_filter_bottomsheet_dialog);
      sKeys.put("layout/pricing_manufacturer_coupon_card_0", com.beltenex.webmdrx.R.layout.pricing_manufacturer_coupon_card);
      sKeys.put("layout/rx_change_location_dialog_0", com.beltenex.webmdrx.R.layout.rx_change_location_dialog);
      sKeys.put("layout/rx_share_location_dialog_0", com.beltenex.webmdrx.R.layout.rx_share_location_dialog);
    }
  }
}
