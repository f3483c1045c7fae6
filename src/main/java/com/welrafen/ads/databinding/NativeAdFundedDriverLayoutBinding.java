/*
 * Gives typed access to the five views of the funded driver ad: four text views and the
 * LinearLayout that holds its links. Callers inflate the layout with one of the inflate overloads,
 * or wrap an existing root with bind. They then write to these fields directly, because the layout
 * binds no variables. Creation always goes through ViewDataBinding, which builds the concrete
 * subclass and passes the views, in order, to the protected constructor.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.native_ad_funded_driver_layout, the funded driver native ad.
 */
public abstract class NativeAdFundedDriverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fundedDriverLabel;

  @NonNull
  public final TextView fundedDriverTitle;

  @NonNull
  public final TextView fundedDriverSubtitle;

  @NonNull
  public final TextView fundedDriverJobCode;

  /**
   * This field is typed as LinearLayout, so its children can be read or changed through the
   * ViewGroup methods.
   */
  @NonNull
  public final LinearLayout fundedDriverLinks;

  /**
   * Argument order matters, because the subclass passes the views by position, label first and
   * links last.
   */
  protected NativeAdFundedDriverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fundedDriverLabel, TextView fundedDriverTitle, TextView fundedDriverSubtitle, TextView fundedDriverJobCode, LinearLayout fundedDriverLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fundedDriverLabel = fundedDriverLabel;
    this.fundedDriverTitle = fundedDriverTitle;
    this.fundedDriverSubtitle = fundedDriverSubtitle;
    this.fundedDriverJobCode = fundedDriverJobCode;
    this.fundedDriverLinks = fundedDriverLinks;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static NativeAdFundedDriverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdFundedDriverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeAdFundedDriverLayoutBinding>inflateInternal(inflater, R.layout.native_ad_funded_driver_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static NativeAdFundedDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdFundedDriverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NativeAdFundedDriverLayoutBinding>inflateInternal(inflater, R.layout.native_ad_funded_driver_layout, null, false, component);
  }

  /**
   * The view must be the root inflated from native_ad_funded_driver_layout.
   */
  public static NativeAdFundedDriverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdFundedDriverLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NativeAdFundedDriverLayoutBinding)bind(component, view, R.layout.native_ad_funded_driver_layout);
  }
}
