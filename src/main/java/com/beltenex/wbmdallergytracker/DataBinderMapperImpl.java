/*
 * Maps two shimmer card layouts to their data-binding classes. getDataBinder turns a resource id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * builds the matching BindingImpl. getLayoutId goes the other way, from a tag string to a resource
 * id, and convertBrIdToString names variable ids. The two lookup tables sit in nested holder
 * classes, and collectDependencies returns two further mappers.
 */
package com.beltenex.wbmdallergytracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdallergytracker.databinding.AlerrgyHomeImageCardShimmerTypeItemBindingImpl;
import com.beltenex.wbmdallergytracker.databinding.AlerrgyHomeTextCardShimmerTypeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ALERRGYHOMEIMAGECARDSHIMMERTYPEITEM = 1;

  private static final int LAYOUT_ALERRGYHOMETEXTCARDSHIMMERTYPEITEM = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key; the > 0 checks
   * below rely on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerrgy_home_image_card_shimmer_type_item, LAYOUT_ALERRGYHOMEIMAGECARDSHIMMERTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alerrgy_home_text_card_shimmer_type_item, LAYOUT_ALERRGYHOMETEXTCARDSHIMMERTYPEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id absent from the table yields 0, which skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALERRGYHOMEIMAGECARDSHIMMERTYPEITEM: {
          // The root must carry exactly this tag string. Any other tag throws instead of building
          // this binding over a view from a different layout.
          if ("layout/alerrgy_home_image_card_shimmer_type_item_0".equals(tag)) {
            return new AlerrgyHomeImageCardShimmerTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alerrgy_home_image_card_shimmer_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERRGYHOMETEXTCARDSHIMMERTYPEITEM: {
          if ("layout/alerrgy_home_text_card_shimmer_type_item_0".equals(tag)) {
            return new AlerrgyHomeTextCardShimmerTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alerrgy_home_text_card_shimmer_type_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. For the layouts listed here the first view's tag is only
    // checked, never bound, so every path returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    // Example: "layout/alerrgy_home_text_card_shimmer_type_item_0" gives the text card's resource
    // id. An unknown tag gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to the names below; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrafen.ads.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table is filled only when its nested class is first used, following Java's class
   * initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "admodel");
      sKeys.put(2, "nativeViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/alerrgy_home_image_card_shimmer_type_item_0", com.beltenex.wbmdallergytracker.R.layout.alerrgy_home_image_card_shimmer_type_item);
      sKeys.put("layout/alerrgy_home_text_card_shimmer_type_item_0", com.beltenex.wbmdallergytracker.R.layout.alerrgy_home_text_card_shimmer_type_item);
    }
  }
}
