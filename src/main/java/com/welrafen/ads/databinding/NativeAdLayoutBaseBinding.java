/*
 * Declares the binding for native_ad_layout_base. It exposes the label, the title and the native
 * ad container, and holds the nativeViewModel variable. AdItemLayoutBaseBindingImpl sets that
 * variable from its own admodel during its binding pass, so both layouts show the same model.
 * Static inflate and bind overloads create or attach instances, and the short overloads use the
 * default component.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.R;
import com.welrafen.ads.viewmodel.BaseNativeADViewModel;

public abstract class NativeAdLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout nativeAdLayout;

  @NonNull
  public final TextView title;

  /**
   * Read by getNativeViewModel and written by the concrete subclass's setter. It is null until a
   * model is set.
   */
  @Bindable
  protected BaseNativeADViewModel mNativeViewModel;

  /**
   * Unlike the item bindings, this constructor registers no nested binding, because this layout
   * contains none.
   */
  protected NativeAdLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LinearLayout nativeAdLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.nativeAdLayout = nativeAdLayout;
    this.title = title;
  }

  /**
   * AdItemLayoutBaseBindingImpl calls this from its executeBindings whenever its admodel or
   * full-invalidation flag is set.
   */
  public abstract void setNativeViewModel(@Nullable BaseNativeADViewModel nativeViewModel);

  @Nullable
  public BaseNativeADViewModel getNativeViewModel() {
    return mNativeViewModel;
  }

  @NonNull
  public static NativeAdLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only provides layout parameters for the inflated view.
    return ViewDataBinding.<NativeAdLayoutBaseBinding>inflateInternal(inflater, R.layout.native_ad_layout_base, root, attachToRoot, component);
  }

  @NonNull
  public static NativeAdLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<NativeAdLayoutBaseBinding>inflateInternal(inflater, R.layout.native_ad_layout_base, null, false, component);
  }

  public static NativeAdLayoutBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdLayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from native_ad_layout_base, because the result is cast to
    // this type.
    return (NativeAdLayoutBaseBinding)bind(component, view, R.layout.native_ad_layout_base);
  }
}
