/*
 * Declares the binding for the loading shimmer layout, which exposes a single placeholder View. It
 * also provides the static entry points that create or wrap that binding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.shimmer_container_ads_layout. bind wraps
 * an existing view. The subclass passes the mapped placeholder through the protected constructor.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.shimmer_container_ads_layout, the shimmer that stands in for an ad while it loads.
 */
public abstract class ShimmerContainerAdsLayoutBinding extends ViewDataBinding {
  /**
   * The placeholder is typed as a plain View, is final, and is assigned once in the constructor.
   */
  @NonNull
  public final View shimmerPlaceholder;

  /**
   * _localFieldCount, the number of observable fields tracked, goes straight to ViewDataBinding.
   */
  protected ShimmerContainerAdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View shimmerPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerPlaceholder = shimmerPlaceholder;
  }

  @NonNull
  public static ShimmerContainerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerContainerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, as in LayoutInflater.inflate, and
    // the returned root stays detached.
    return ViewDataBinding.<ShimmerContainerAdsLayoutBinding>inflateInternal(inflater, R.layout.shimmer_container_ads_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerContainerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerContainerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Having no parent, the root view gets no parent layout params until the caller adds it.
    return ViewDataBinding.<ShimmerContainerAdsLayoutBinding>inflateInternal(inflater, R.layout.shimmer_container_ads_layout, null, false, component);
  }

  public static ShimmerContainerAdsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerContainerAdsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a shimmer_container_ads_layout hierarchy.
    return (ShimmerContainerAdsLayoutBinding)bind(component, view, R.layout.shimmer_container_ads_layout);
  }
}
