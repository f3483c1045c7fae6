/*
 * Abstract binding for the R.layout.fragment_physician_search_result_list layout: it holds the
 * list's RecyclerView, the three empty-state views and a bindable PhysicianSearchListViewModel.
 * FragmentPhysicianSearchResultListBindingImpl supplies the views through the protected
 * constructor and implements setViewModel, which drives whether the list or the empty-state block
 * is visible. Instances come from the static inflate overloads or from bind, and the overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PhysicianSearchListViewModel;

public abstract class FragmentPhysicianSearchResultListBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResults;

  @NonNull
  public final View noResultsUnderline;

  @NonNull
  public final LinearLayout noResultsView;

  @NonNull
  public final RecyclerView physicianSearchResultListRecycleView;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected PhysicianSearchListViewModel mViewModel;

  /**
   * The views are assigned by position, so a subclass must pass them in field order after the
   * base-class arguments.
   */
  protected FragmentPhysicianSearchResultListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noResults, View noResultsUnderline,
      LinearLayout noResultsView, RecyclerView physicianSearchResultListRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResults = noResults;
    this.noResultsUnderline = noResultsUnderline;
    this.noResultsView = noResultsView;
    this.physicianSearchResultListRecycleView = physicianSearchResultListRecycleView;
  }

  public abstract void setViewModel(@Nullable PhysicianSearchListViewModel viewModel);

  @Nullable
  public PhysicianSearchListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; with false, root only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static FragmentPhysicianSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicianSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysicianSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_physician_search_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhysicianSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicianSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhysicianSearchResultListBinding>inflateInternal(inflater, R.layout.fragment_physician_search_result_list, null, false, component);
  }

  /**
   * For a tree already inflated from the same layout; the base class's result is narrowed to this
   * type.
   */
  @NonNull
  public static FragmentPhysicianSearchResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhysicianSearchResultListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPhysicianSearchResultListBinding)bind(component, view, R.layout.fragment_physician_search_result_list);
  }
}
