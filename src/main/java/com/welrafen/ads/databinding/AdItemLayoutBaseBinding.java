/*
 * Declares the binding for the ad_item_layout_base layout. It exposes the label, the ad layout,
 * the root frame and the nested native ad binding as fields, and holds the admodel variable that
 * the concrete subclass forwards into the nested binding. Static inflate and bind overloads create
 * an instance or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.R;
import com.welrafen.ads.viewmodel.BaseNativeADViewModel;

public abstract class AdItemLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout adRootView;

  @NonNull
  public final NativeAdLayoutBaseBinding nativeAdLayout;

  @Bindable
  protected BaseNativeADViewModel mAdmodel;

  protected AdItemLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adLabel, LinearLayout adLayout, FrameLayout adRootView,
      NativeAdLayoutBaseBinding nativeAdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.adLayout = adLayout;
    this.adRootView = adRootView;
    this.nativeAdLayout = nativeAdLayout;
    // Registering the nested binding as contained makes it part of this binding, so it is rebound
    // and tracked together with its parent.
    setContainedBinding(this.nativeAdLayout);
  }

  /**
   * The concrete subclass stores the model, marks it dirty and schedules a rebind, so the change
   * reaches the nested layout on the next binding pass.
   */
  public abstract void setAdmodel(@Nullable BaseNativeADViewModel admodel);

  @Nullable
  public BaseNativeADViewModel getAdmodel() {
    return mAdmodel;
  }

  @NonNull
  public static AdItemLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdItemLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the returned
    // view is not added to it.
    return ViewDataBinding.<AdItemLayoutBaseBinding>inflateInternal(inflater, R.layout.ad_item_layout_base, root, attachToRoot, component);
  }

  @NonNull
  public static AdItemLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdItemLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<AdItemLayoutBaseBinding>inflateInternal(inflater, R.layout.ad_item_layout_base, null, false, component);
  }

  public static AdItemLayoutBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdItemLayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from ad_item_layout_base, because the result is cast to
    // this binding type.
    return (AdItemLayoutBaseBinding)bind(component, view, R.layout.ad_item_layout_base);
  }
}
