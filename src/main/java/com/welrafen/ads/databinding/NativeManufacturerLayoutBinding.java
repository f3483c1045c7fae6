/*
 * Declares the view references for the manufacturer services native ad layout, which has a label,
 * title and body TextView and a call-to-action Button. It also provides the static entry points
 * that create or wrap a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.native_manufacturer_layout. bind wraps an existing
 * view instead. The subclass passes the mapped views in through the protected constructor.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.native_manufacturer_layout, the manufacturer services native ad.
 */
public abstract class NativeManufacturerLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it is ready as soon as inflate or
   * bind returns.
   */
  @NonNull
  public final TextView manufacturerAdLabel;

  @NonNull
  public final TextView manufacturerTitle;

  @NonNull
  public final TextView manufacturerBody;

  /**
   * Unlike the other three fields, manufacturerCta is typed as a Button.
   */
  @NonNull
  public final Button manufacturerCta;

  /**
   * _localFieldCount, the number of observable fields tracked, goes straight to ViewDataBinding.
   */
  protected NativeManufacturerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView manufacturerAdLabel, TextView manufacturerTitle, TextView manufacturerBody, Button manufacturerCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manufacturerAdLabel = manufacturerAdLabel;
    this.manufacturerTitle = manufacturerTitle;
    this.manufacturerBody = manufacturerBody;
    this.manufacturerCta = manufacturerCta;
  }

  @NonNull
  public static NativeManufacturerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeManufacturerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is false, root only
    // provides layout params and the returned root is not added to it.
    return ViewDataBinding.<NativeManufacturerLayoutBinding>inflateInternal(inflater, R.layout.native_manufacturer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NativeManufacturerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeManufacturerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the root view without parent layout
    // params until the caller adds it.
    return ViewDataBinding.<NativeManufacturerLayoutBinding>inflateInternal(inflater, R.layout.native_manufacturer_layout, null, false, component);
  }

  public static NativeManufacturerLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so this overload works without a component of its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeManufacturerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from
    // native_manufacturer_layout.
    return (NativeManufacturerLayoutBinding)bind(component, view, R.layout.native_manufacturer_layout);
  }
}
