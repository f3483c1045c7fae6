/*
 * Declares the binding for ad_item_layout_vertical_space. It exposes the same four public views as
 * the base item layout, but its nested binding is NativeAdLayoutBinding, and it has no bindable
 * model variable, so nothing is pushed into the nested layout from here. Static inflate and bind
 * overloads create or attach instances, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.R;

public abstract class AdItemLayoutVerticalSpaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout adRootView;

  @NonNull
  public final NativeAdLayoutBinding nativeAdLayout;

  protected AdItemLayoutVerticalSpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adLabel, LinearLayout adLayout, FrameLayout adRootView,
      NativeAdLayoutBinding nativeAdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.adLayout = adLayout;
    this.adRootView = adRootView;
    this.nativeAdLayout = nativeAdLayout;
    // Makes the nested native ad binding part of this binding, so the two are rebound and tracked
    // together.
    setContainedBinding(this.nativeAdLayout);
  }

  @NonNull
  public static AdItemLayoutVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdItemLayoutVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters.
    return ViewDataBinding.<AdItemLayoutVerticalSpaceBinding>inflateInternal(inflater, R.layout.ad_item_layout_vertical_space, root, attachToRoot, component);
  }

  @NonNull
  public static AdItemLayoutVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdItemLayoutVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent container.
    return ViewDataBinding.<AdItemLayoutVerticalSpaceBinding>inflateInternal(inflater, R.layout.ad_item_layout_vertical_space, null, false, component);
  }

  public static AdItemLayoutVerticalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdItemLayoutVerticalSpaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from ad_item_layout_vertical_space, because the result is cast to this
    // type.
    return (AdItemLayoutVerticalSpaceBinding)bind(component, view, R.layout.ad_item_layout_vertical_space);
  }
}
