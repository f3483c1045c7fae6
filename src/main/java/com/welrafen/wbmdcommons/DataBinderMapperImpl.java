/*
 * Turns a layout resource id into one of five internal numbers, then checks the root view's tag
 * before building that layout's binding class. getLayoutId runs the same table backwards, from tag
 * to resource id. Tags must match exactly, and a known layout with a missing or wrong tag throws
 * instead of returning null. The base adapters mapper is the one dependency listed.
 */
package com.welrafen.wbmdcommons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.databinding.ConfirmDialogFragmentBindingImpl;
import com.welrafen.wbmdcommons.databinding.EmptyStateDottedBorderWithTextBindingImpl;
import com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBindingImpl;
import com.welrafen.wbmdcommons.databinding.TooltipLayoutBindingImpl;
import com.welrafen.wbmdcommons.databinding.YelloTextBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts, by resource id or by root tag, to their binding classes.
 * The module declares no binding variables, so its only binding id is 0, "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0
   * must mean a layout outside this module.
   */
  private static final int LAYOUT_CONFIRMDIALOGFRAGMENT = 1;

  private static final int LAYOUT_EMPTYSTATEDOTTEDBORDERWITHTEXT = 2;

  private static final int LAYOUT_EMPTYSTATEYELLOWBAR = 3;

  private static final int LAYOUT_TOOLTIPLAYOUT = 4;

  private static final int LAYOUT_YELLOTEXTBANNER = 5;

  /**
   * Sized for the five entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog_fragment, LAYOUT_CONFIRMDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_state_dotted_border_with_text, LAYOUT_EMPTYSTATEDOTTEDBORDERWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_state_yellow_bar, LAYOUT_EMPTYSTATEYELLOWBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_layout, LAYOUT_TOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yello_text_banner, LAYOUT_YELLOTEXTBANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id outside the table gives 0 here and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIRMDIALOGFRAGMENT: {
          // Example: for R.layout.tooltip_layout the tag must be exactly
          // "layout/tooltip_layout_0", and any other string throws with the tag in the message.
          if ("layout/confirm_dialog_fragment_0".equals(tag)) {
            return new ConfirmDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTATEDOTTEDBORDERWITHTEXT: {
          if ("layout/empty_state_dotted_border_with_text_0".equals(tag)) {
            return new EmptyStateDottedBorderWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state_dotted_border_with_text is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTATEYELLOWBAR: {
          if ("layout/empty_state_yellow_bar_0".equals(tag)) {
            return new EmptyStateYellowBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state_yellow_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTIPLAYOUT: {
          if ("layout/tooltip_layout_0".equals(tag)) {
            return new TooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tooltip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_YELLOTEXTBANNER: {
          if ("layout/yello_text_banner_0".equals(tag)) {
            return new YelloTextBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yello_text_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array counts as a miss, not an error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // No case builds a binding from several views, so every layout returns null here, but a
      // known layout whose first view lacks a tag still throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags give 0 as well, the same as null, so 0 means no layout of this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id except 0, the only one in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this map is built on the first getLayoutId call rather than with the outer
   * class. Its keys must match the tag strings checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/confirm_dialog_fragment_0", R.layout.confirm_dialog_fragment);
      sKeys.put("layout/empty_state_dotted_border_with_text_0", R.layout.empty_state_dotted_border_with_text);
      sKeys.put("layout/empty_state_yellow_bar_0", R.layout.empty_state_yellow_bar);
      sKeys.put("layout/tooltip_layout_0", R.layout.tooltip_layout);
      sKeys.put("layout/yello_text_banner_0", R.layout.yello_text_banner);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
