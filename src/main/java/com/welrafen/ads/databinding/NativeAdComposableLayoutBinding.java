/*
 * Provides the binding for the native_ad_composable_layout layout. Its only view is the root, so
 * the binding exposes no view fields. The inflate overloads create the layout, and bind wraps a
 * root that already exists. Every path ends in ViewDataBinding, which chooses the concrete
 * subclass from the layout id.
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
 * Binding for R.layout.native_ad_composable_layout, the frame a composable native ad is shown in.
 */
public abstract class NativeAdComposableLayoutBinding extends ViewDataBinding {
  /**
   * There are no child views to pass, so everything is reached through getRoot().
   */
  protected NativeAdComposableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NativeAdComposableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new view is added to root as well as returned through the binding.
   */
  @NonNull
  @Deprecated
  public static NativeAdComposableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeAdComposableLayoutBinding>inflateInternal(inflater, R.layout.native_ad_composable_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root to a container.
   */
  @NonNull
  public static NativeAdComposableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdComposableLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NativeAdComposableLayoutBinding>inflateInternal(inflater, R.layout.native_ad_composable_layout, null, false, component);
  }

  /**
   * The view must be the root inflated from native_ad_composable_layout.
   */
  public static NativeAdComposableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdComposableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NativeAdComposableLayoutBinding)bind(component, view, R.layout.native_ad_composable_layout);
  }
}
