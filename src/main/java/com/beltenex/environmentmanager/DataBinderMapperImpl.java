/*
 * Answers the data binding lookups for a module without layouts. Layout and binding queries come
 * back empty, BR ids map to their names, and the base adapters mapper is listed as the one
 * searched next.
 */
package com.beltenex.environmentmanager;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper the data binding compiler generates for this module, which has no layouts: it binds
 * nothing itself and names its BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * No layout of this module has a binding, so any layout id yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Reads the static table. An id that is not in it yields null, as SparseArray.get does for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so it is filled only when a BR name is first asked for.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.hideViews, "hideViews");
      sKeys.put(BR.selectViewModel, "selectViewModel");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewmodel, "viewmodel");
      sKeys.put(BR.vm, "vm");
    }
  }
}
