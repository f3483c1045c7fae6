/*
 * Gives typed access to the lhd_recently_viewed_doctors_list layout: a LinearLayout root holding a
 * TextView and a RecyclerView. A subclass supplies these three views to the constructor after
 * finding them in the inflated tree. No data variable is declared, so the caller fills the
 * RecyclerView, for example with an adapter. Instances come from inflate, which builds the layout,
 * or bind, which wraps an existing view of it.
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

/**
 * Abstract so that a concrete subclass does the view lookup and dirty tracking.
 */
public abstract class LhdRecentlyViewedDoctorsListBinding extends ViewDataBinding {
  /**
   * This field is the layout's root view and is also exposed under its own name.
   */
  @NonNull
  public final LinearLayout lhdRecentlyViewLayout;

  @NonNull
  public final RecyclerView lhdRecentlyViewedDoctorsRecyclerList;

  @NonNull
  public final TextView textView;

  /**
   * The three views are assigned positionally, so the RecyclerView and TextView arguments must not
   * be swapped.
   */
  protected LhdRecentlyViewedDoctorsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lhdRecentlyViewLayout,
      RecyclerView lhdRecentlyViewedDoctorsRecyclerList, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lhdRecentlyViewLayout = lhdRecentlyViewLayout;
    this.lhdRecentlyViewedDoctorsRecyclerList = lhdRecentlyViewedDoctorsRecyclerList;
    this.textView = textView;
  }

  @NonNull
  public static LhdRecentlyViewedDoctorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdRecentlyViewedDoctorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the list layout is added to root. Otherwise root only supplies layout
    // parameters when it is non-null.
    return ViewDataBinding.<LhdRecentlyViewedDoctorsListBinding>inflateInternal(inflater, R.layout.lhd_recently_viewed_doctors_list, root, attachToRoot, component);
  }

  @NonNull
  public static LhdRecentlyViewedDoctorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdRecentlyViewedDoctorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LhdRecentlyViewedDoctorsListBinding>inflateInternal(inflater, R.layout.lhd_recently_viewed_doctors_list, null, false, component);
  }

  @NonNull
  public static LhdRecentlyViewedDoctorsListBinding bind(@NonNull View view) {
    // The view must come from lhd_recently_viewed_doctors_list. The layout id passed along picks
    // the binding class that DataBindingUtil creates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdRecentlyViewedDoctorsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LhdRecentlyViewedDoctorsListBinding)bind(component, view, R.layout.lhd_recently_viewed_doctors_list);
  }
}
