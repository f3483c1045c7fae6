/*
 * Declares the typed view references for the text native ad layout and the static entry points
 * that create or attach a binding to it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.native_ad_text_layout. The bind overloads instead
 * wrap a view that was already inflated from that layout. A concrete subclass maps the views and
 * hands them to the protected constructor.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.native_ad_text_layout, the text native ad.
 */
public abstract class NativeAdTextLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it can be read as soon as
   * inflate or bind returns.
   */
  @NonNull
  public final TextView textAdLabel;

  @NonNull
  public final TextView textAdTitle;

  @NonNull
  public final TextView textAdBody;

  @NonNull
  public final TextView textAdJobCode;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected NativeAdTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textAdLabel, TextView textAdTitle, TextView textAdBody, TextView textAdJobCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAdLabel = textAdLabel;
    this.textAdTitle = textAdTitle;
    this.textAdBody = textAdBody;
    this.textAdJobCode = textAdJobCode;
  }

  @NonNull
  public static NativeAdTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component last installed on DataBindingUtil, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params and the returned root view stays detached.
    return ViewDataBinding.<NativeAdTextLayoutBinding>inflateInternal(inflater, R.layout.native_ad_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NativeAdTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view gets no parent layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<NativeAdTextLayoutBinding>inflateInternal(inflater, R.layout.native_ad_text_layout, null, false, component);
  }

  public static NativeAdTextLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers that never set one pass null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from
    // native_ad_text_layout.
    return (NativeAdTextLayoutBinding)bind(component, view, R.layout.native_ad_text_layout);
  }
}
