/*
 * Declares the abstract data-binding class for the brandseeker_ad layout. It exposes the layout's
 * label, ad container, close image and the included native ad layout's own binding, and holds a
 * bindable native ad view model. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind for R.layout.brandseeker_ad, and the shorter overloads supply
 * DataBindingUtil's default component. A concrete subclass supplies setAdmodel and the binding
 * logic.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.R;
import com.welrafen.ads.viewmodel.BaseNativeADViewModel;

public abstract class BrandseekerAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ImageView imageCloseBrandseeker;

  /**
   * Binding of the included layout, created with this one rather than looked up later.
   */
  @NonNull
  public final NativeAdLayoutBaseBinding nativeAdLayout;

  @Bindable
  protected BaseNativeADViewModel mAdmodel;

  protected BrandseekerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adLabel, LinearLayout adView, ImageView imageCloseBrandseeker,
      NativeAdLayoutBaseBinding nativeAdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.adView = adView;
    this.imageCloseBrandseeker = imageCloseBrandseeker;
    this.nativeAdLayout = nativeAdLayout;
    // Registers the included binding as a child, so the child's rebind requests are routed through
    // this binding instead of being scheduled on their own.
    setContainedBinding(this.nativeAdLayout);
  }

  public abstract void setAdmodel(@Nullable BaseNativeADViewModel admodel);

  @Nullable
  public BaseNativeADViewModel getAdmodel() {
    return mAdmodel;
  }

  @NonNull
  public static BrandseekerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandseekerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument overload is the one that actually inflates; the three-argument one only
    // adds the default component.
    return ViewDataBinding.<BrandseekerAdBinding>inflateInternal(inflater, R.layout.brandseeker_ad, root, attachToRoot, component);
  }

  @NonNull
  public static BrandseekerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandseekerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent until the caller adds it to a view group.
    return ViewDataBinding.<BrandseekerAdBinding>inflateInternal(inflater, R.layout.brandseeker_ad, null, false, component);
  }

  public static BrandseekerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandseekerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from brandseeker_ad, the layout this class
    // binds.
    return (BrandseekerAdBinding)bind(component, view, R.layout.brandseeker_ad);
  }
}
