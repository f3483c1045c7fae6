/*
 * Declares the data-binding class for view_holder_recently_viewed_list, with a LinearLayout, a
 * RelativeLayout, a RecyclerView and a title TextView as final fields. Unlike the plain view
 * bindings beside it, it extends ViewDataBinding. Every inflate and bind overload routes through
 * the library's inflateInternal or bind, which create the concrete binding registered for this
 * layout id. Overloads without a component pass DataBindingUtil's default component.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;

public abstract class ViewHolderRecentlyViewedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recentlyViewedMainLayout;

  @NonNull
  public final RelativeLayout recentlyviewedLayout;

  @NonNull
  public final RecyclerView recentlyviewedRecyclerView;

  @NonNull
  public final TextView recentlyviewedTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ViewHolderRecentlyViewedListBindingImpl passes 0.
   */
  protected ViewHolderRecentlyViewedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recentlyViewedMainLayout, RelativeLayout recentlyviewedLayout,
      RecyclerView recentlyviewedRecyclerView, TextView recentlyviewedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentlyViewedMainLayout = recentlyViewedMainLayout;
    this.recentlyviewedLayout = recentlyviewedLayout;
    this.recentlyviewedRecyclerView = recentlyviewedRecyclerView;
    this.recentlyviewedTitle = recentlyviewedTitle;
  }

  @NonNull
  public static ViewHolderRecentlyViewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ViewHolderRecentlyViewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library, which attaches during inflation rather than
    // afterwards as the plain view bindings do.
    return ViewDataBinding.<ViewHolderRecentlyViewedListBinding>inflateInternal(inflater, R.layout.view_holder_recently_viewed_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRecentlyViewedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static ViewHolderRecentlyViewedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return ViewDataBinding.<ViewHolderRecentlyViewedListBinding>inflateInternal(inflater, R.layout.view_holder_recently_viewed_list, null, false, component);
  }

  @NonNull
  public static ViewHolderRecentlyViewedListBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @Deprecated
  public static ViewHolderRecentlyViewedListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id. The cast narrows it to this
    // type.
    return (ViewHolderRecentlyViewedListBinding)bind(component, view, R.layout.view_holder_recently_viewed_list);
  }
}
