/*
 * Abstract binding for the R.layout.fragment_simple_search_result_list layout, holding its
 * RecyclerView and the three empty-state views. Unlike the physician search list binding it
 * declares no model variable, so it has no setViewModel or getViewModel. Instances come from the
 * inflate overloads or bind; the overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to deprecated siblings that pass the fixed layout id to
 * the base class.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;

public abstract class FragmentSimpleSearchResultListBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResults;

  @NonNull
  public final View noResultsUnderline;

  @NonNull
  public final LinearLayout noResultsView;

  @NonNull
  public final RecyclerView simpleSearchListRecycleView;

  /**
   * A subclass passes the views by position, in field order, after the base-class arguments.
   */
  protected FragmentSimpleSearchResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noResults, View noResultsUnderline,
      LinearLayout noResultsView, RecyclerView simpleSearchListRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResults = noResults;
    this.noResultsUnderline = noResultsUnderline;
    this.noResultsView = noResultsView;
    this.simpleSearchListRecycleView = simpleSearchListRecycleView;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static FragmentSimpleSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_simple_search_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimpleSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_simple_search_result_list, null, false, component);
  }

  /**
   * For a tree already inflated from the same layout; no new views are created.
   */
  @NonNull
  public static FragmentSimpleSearchResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleSearchResultListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSimpleSearchResultListBinding)bind(component, view, R.layout.fragment_simple_search_result_list);
  }
}
