/*
 * Holds typed references to the views of the coupon activity layout for use with data binding: an
 * app bar, a nested binding for the coupon content, a toolbar, its title text view and a progress
 * bar. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_coupon, and the overloads without a component argument fill in
 * DataBindingUtil's default component. bind wraps a view that has already been inflated, and a
 * concrete subclass fills the final fields through the protected constructor.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentCouponBinding layoutContentCoupon;

  @NonNull
  public final CustomFontTextView lhdMainActivityToolbarText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; ActivityCouponBindingImpl
   * passes 1, for the included content binding.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ContentCouponBinding layoutContentCoupon,
      CustomFontTextView lhdMainActivityToolbarText, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutContentCoupon = layoutContentCoupon;
    this.lhdMainActivityToolbarText = lhdMainActivityToolbarText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so calls without a component all go through the same
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root is decided by attachToRoot; root may be null when
    // nothing is attached.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is activity_coupon, since the static bind looks up
    // the binding by that layout id.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
