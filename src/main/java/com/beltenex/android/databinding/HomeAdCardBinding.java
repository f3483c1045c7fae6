/*
 * Defines the data binding type for the home ad card layout, which exposes one FrameLayout,
 * adContentFrame. It extends ViewDataBinding, so instances come from the data binding library
 * through inflateInternal or ViewDataBinding.bind rather than from a constructor here. The
 * overloads without a component fill it in from DataBindingUtil.getDefaultComponent(). They then
 * delegate to the deprecated overloads that take an Object component.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class HomeAdCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContentFrame;

  protected HomeAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout adContentFrame) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentFrame = adContentFrame;
  }

  @NonNull
  public static HomeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAdCardBinding>inflateInternal(inflater, R.layout.home_ad_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeAdCardBinding>inflateInternal(inflater, R.layout.home_ad_card, null, false, component);
  }

  @NonNull
  public static HomeAdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static HomeAdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with R.layout.home_ad_card, which identifies the
    // layout the view must come from. The result is then cast to this type.
    return (HomeAdCardBinding)bind(component, view, R.layout.home_ad_card);
  }
}
