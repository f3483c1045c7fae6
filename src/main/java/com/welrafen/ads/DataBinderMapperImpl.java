/*
 * Maps Android layout resource ids and root-view tags to data binding classes for fifteen layouts,
 * as a DataBinderMapper the androidx data binding library queries. getDataBinder turns a layout
 * resource id into a small local case number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * view's tag is the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId runs the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids from InnerBrLookup, and collectDependencies adds
 * the base adapters mapper. Adding a layout means touching all three tables and the switch
 * together, or lookups will disagree.
 */
package com.welrafen.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.databinding.ActivityComposeDebugBindingImpl;
import com.welrafen.ads.databinding.AdDebugActivityWithBannerAdBindingImpl;
import com.welrafen.ads.databinding.AdItemLayoutBindingImpl;
import com.welrafen.ads.databinding.DialogAdDebugBindingImpl;
import com.welrafen.ads.databinding.NativeAdComposableLayoutBindingImpl;
import com.welrafen.ads.databinding.NativeAdFundedDriverLayoutBindingImpl;
import com.welrafen.ads.databinding.NativeAdGraphicDriver300x250BindingImpl;
import com.welrafen.ads.databinding.NativeAdGraphicDriver320x50BindingImpl;
import com.welrafen.ads.databinding.NativeAdInterscrollerLayoutBindingImpl;
import com.welrafen.ads.databinding.NativeAdTextLayoutBindingImpl;
import com.welrafen.ads.databinding.NativeCustomTemplateAdInStreamVideoBindingImpl;
import com.welrafen.ads.databinding.NativeManufacturerLayoutBindingImpl;
import com.welrafen.ads.databinding.NativeSponsoredEpisodeAdLayoutBindingImpl;
import com.welrafen.ads.databinding.ShimmerContainerAdsLayoutBindingImpl;
import com.welrafen.ads.databinding.ViewTextInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is initialized, so
 * one instance or many behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers run from 1 to 15 rather than from 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats only values above 0 as a known layout.
   */
  private static final int LAYOUT_ACTIVITYCOMPOSEDEBUG = 1;

  private static final int LAYOUT_ADDEBUGACTIVITYWITHBANNERAD = 2;

  private static final int LAYOUT_ADITEMLAYOUT = 3;

  private static final int LAYOUT_DIALOGADDEBUG = 4;

  private static final int LAYOUT_NATIVEADCOMPOSABLELAYOUT = 5;

  private static final int LAYOUT_NATIVEADFUNDEDDRIVERLAYOUT = 6;

  private static final int LAYOUT_NATIVEADGRAPHICDRIVER300X250 = 7;

  private static final int LAYOUT_NATIVEADGRAPHICDRIVER320X50 = 8;

  private static final int LAYOUT_NATIVEADINTERSCROLLERLAYOUT = 9;

  private static final int LAYOUT_NATIVEADTEXTLAYOUT = 10;

  private static final int LAYOUT_NATIVECUSTOMTEMPLATEADINSTREAMVIDEO = 11;

  private static final int LAYOUT_NATIVEMANUFACTURERLAYOUT = 12;

  private static final int LAYOUT_NATIVESPONSOREDEPISODEADLAYOUT = 13;

  private static final int LAYOUT_SHIMMERCONTAINERADSLAYOUT = 14;

  private static final int LAYOUT_VIEWTEXTINPUT = 15;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the initial
   * capacity of 15 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout needs one entry here and a matching case in the switch of getDataBinder; an
    // entry without a case falls through the switch and ends in a null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compose_debug, LAYOUT_ACTIVITYCOMPOSEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_debug_activity_with_banner_ad, LAYOUT_ADDEBUGACTIVITYWITHBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item_layout, LAYOUT_ADITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_debug, LAYOUT_DIALOGADDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_composable_layout, LAYOUT_NATIVEADCOMPOSABLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_funded_driver_layout, LAYOUT_NATIVEADFUNDEDDRIVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_graphic_driver_300x250, LAYOUT_NATIVEADGRAPHICDRIVER300X250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_graphic_driver_320x50, LAYOUT_NATIVEADGRAPHICDRIVER320X50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_interscroller_layout, LAYOUT_NATIVEADINTERSCROLLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_text_layout, LAYOUT_NATIVEADTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_custom_template_ad_in_stream_video, LAYOUT_NATIVECUSTOMTEMPLATEADINSTREAMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_manufacturer_layout, LAYOUT_NATIVEMANUFACTURERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_sponsored_episode_ad_layout, LAYOUT_NATIVESPONSOREDEPISODEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_container_ads_layout, LAYOUT_SHIMMERCONTAINERADSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_input, LAYOUT_VIEWTEXTINPUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module or an unknown layout gives 0 here, skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; a different string, or a tag that is not a
      // String, fails equals and throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPOSEDEBUG: {
          // Calling equals on the literal keeps the check from throwing on tags of other types.
          // For example, a view inflated from ad_item_layout must carry "layout/ad_item_layout_0",
          // or case 3 throws instead of returning AdItemLayoutBindingImpl.
          if("layout/activity_compose_debug_0".equals(tag)) {
            return new ActivityComposeDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compose_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEBUGACTIVITYWITHBANNERAD: {
          if("layout/ad_debug_activity_with_banner_ad_0".equals(tag)) {
            return new AdDebugActivityWithBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_debug_activity_with_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ADITEMLAYOUT: {
          if("layout/ad_item_layout_0".equals(tag)) {
            return new AdItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDEBUG: {
          if("layout/dialog_ad_debug_0".equals(tag)) {
            return new DialogAdDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADCOMPOSABLELAYOUT: {
          if("layout/native_ad_composable_layout_0".equals(tag)) {
            return new NativeAdComposableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_composable_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADFUNDEDDRIVERLAYOUT: {
          if("layout/native_ad_funded_driver_layout_0".equals(tag)) {
            return new NativeAdFundedDriverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_funded_driver_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADGRAPHICDRIVER300X250: {
          if("layout/native_ad_graphic_driver_300x250_0".equals(tag)) {
            return new NativeAdGraphicDriver300x250BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_graphic_driver_300x250 is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADGRAPHICDRIVER320X50: {
          if("layout/native_ad_graphic_driver_320x50_0".equals(tag)) {
            return new NativeAdGraphicDriver320x50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_graphic_driver_320x50 is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADINTERSCROLLERLAYOUT: {
          if("layout/native_ad_interscroller_layout_0".equals(tag)) {
            return new NativeAdInterscrollerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_interscroller_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEADTEXTLAYOUT: {
          if("layout/native_ad_text_layout_0".equals(tag)) {
            return new NativeAdTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVECUSTOMTEMPLATEADINSTREAMVIDEO: {
          if("layout/native_custom_template_ad_in_stream_video_0".equals(tag)) {
            return new NativeCustomTemplateAdInStreamVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_custom_template_ad_in_stream_video is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEMANUFACTURERLAYOUT: {
          if("layout/native_manufacturer_layout_0".equals(tag)) {
            return new NativeManufacturerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_manufacturer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESPONSOREDEPISODEADLAYOUT: {
          if("layout/native_sponsored_episode_ad_layout_0".equals(tag)) {
            return new NativeSponsoredEpisodeAdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_sponsored_episode_ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERCONTAINERADSLAYOUT: {
          if("layout/shimmer_container_ads_layout_0".equals(tag)) {
            return new ShimmerContainerAdsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_container_ads_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTINPUT: {
          if("layout/view_text_input_0".equals(tag)) {
            return new ViewTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text_input is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked for null; every path through this
    // method still ends by returning null, since no case here builds a binding from several root
    // views.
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
    // A null tag maps to 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: a missing tag yields a null Integer and becomes 0 rather than a
    // NullPointerException. For example, "layout/view_text_input_0" returns
    // R.layout.view_text_input, while "layout/view_text_input_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 or 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the base adapters mapper has the same simple name
    // as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when convertBrIdToString first reads sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all" and id 1 "viewModel"; these are the only two variable ids this mapper
      // can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so each layout's string
     * here must match its case in the switch exactly; the capacity of 15 matches the entries
     * below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Tag and resource id pairs mirror INTERNAL_LAYOUT_ID_LOOKUP, so a tag read through
      // getLayoutId and passed to getDataBinder reaches the case that accepts that same tag.
      sKeys.put("layout/activity_compose_debug_0", R.layout.activity_compose_debug);
      sKeys.put("layout/ad_debug_activity_with_banner_ad_0", R.layout.ad_debug_activity_with_banner_ad);
      sKeys.put("layout/ad_item_layout_0", R.layout.ad_item_layout);
      sKeys.put("layout/dialog_ad_debug_0", R.layout.dialog_ad_debug);
      sKeys.put("layout/native_ad_composable_layout_0", R.layout.native_ad_composable_layout);
      sKeys.put("layout/native_ad_funded_driver_layout_0", R.layout.native_ad_funded_driver_layout);
      sKeys.put("layout/native_ad_graphic_driver_300x250_0", R.layout.native_ad_graphic_driver_300x250);
      sKeys.put("layout/native_ad_graphic_driver_320x50_0", R.layout.native_ad_graphic_driver_320x50);
      sKeys.put("layout/native_ad_interscroller_layout_0", R.layout.native_ad_interscroller_layout);
      sKeys.put("layout/native_ad_text_layout_0", R.layout.native_ad_text_layout);
      sKeys.put("layout/native_custom_template_ad_in_stream_video_0", R.layout.native_custom_template_ad_in_stream_video);
      sKeys.put("layout/native_manufacturer_layout_0", R.layout.native_manufacturer_layout);
      sKeys.put("layout/native_sponsored_episode_ad_layout_0", R.layout.native_sponsored_episode_ad_layout);
      sKeys.put("layout/shimmer_container_ads_layout_0", R.layout.shimmer_container_ads_layout);
      sKeys.put("layout/view_text_input_0", R.layout.view_text_input);
    }
  }
}
