/*
 * Gives typed access to the content frame of the inter-scroller ad layout. Callers inflate
 * native_ad_interscroller_layout with one of the inflate overloads, or wrap an existing root with
 * bind, and then reach the frame through interscrollerContent. The layout binds no variables, so
 * the binding only hands out views. Creation goes through ViewDataBinding, which builds the
 * concrete subclass and passes the frame to the protected constructor.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.native_ad_interscroller_layout, the inter-scroller ad: a frame its content scrolls under.
 */
public abstract class NativeAdInterscrollerLayoutBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, so children added to it stack on top of each other inside the frame.
   */
  @NonNull
  public final FrameLayout interscrollerContent;

  /**
   * Takes the frame already located by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected NativeAdInterscrollerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout interscrollerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interscrollerContent = interscrollerContent;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static NativeAdInterscrollerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdInterscrollerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeAdInterscrollerLayoutBinding>inflateInternal(inflater, R.layout.native_ad_interscroller_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static NativeAdInterscrollerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdInterscrollerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NativeAdInterscrollerLayoutBinding>inflateInternal(inflater, R.layout.native_ad_interscroller_layout, null, false, component);
  }

  /**
   * The view must be the root inflated from native_ad_interscroller_layout.
   */
  public static NativeAdInterscrollerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdInterscrollerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NativeAdInterscrollerLayoutBinding)bind(component, view, R.layout.native_ad_interscroller_layout);
  }
}
