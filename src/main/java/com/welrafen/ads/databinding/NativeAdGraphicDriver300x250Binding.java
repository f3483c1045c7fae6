/*
 * Gives typed access to the image view of the 300x250 graphic driver ad and holds the
 * NativeStyleADViewModel bound to it. The model lives in the protected field mAdmodel. The
 * subclass's setAdmodel writes that field and schedules a rebind, while getAdmodel here only reads
 * it back. Creation goes through the inflate overloads or bind, and both build the subclass
 * through ViewDataBinding.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;
import com.welrafen.ads.viewmodel.NativeStyleADViewModel;

/**
 * Binding for R.layout.native_ad_graphic_driver_300x250, the large (300x250) graphic driver ad.
 */
public abstract class NativeAdGraphicDriver300x250Binding extends ViewDataBinding {
  @NonNull
  public final ImageView graphicDriverImage;

  /**
   * This stays null until setAdmodel or setVariable supplies a model, and null is also allowed as
   * a value.
   */
  @Bindable
  protected NativeStyleADViewModel mAdmodel;

  protected NativeAdGraphicDriver300x250Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView graphicDriverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicDriverImage = graphicDriverImage;
  }

  /**
   * This method is abstract so the subclass can mark its dirty flag and request a rebind along
   * with storing the model.
   */
  public abstract void setAdmodel(@Nullable NativeStyleADViewModel admodel);

  /**
   * Returns the field directly, so the result may be null. It reflects the latest setAdmodel call
   * even before the rebind has run.
   */
  @Nullable
  public NativeStyleADViewModel getAdmodel() {
    return mAdmodel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static NativeAdGraphicDriver300x250Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdGraphicDriver300x250Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeAdGraphicDriver300x250Binding>inflateInternal(inflater, R.layout.native_ad_graphic_driver_300x250, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static NativeAdGraphicDriver300x250Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdGraphicDriver300x250Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NativeAdGraphicDriver300x250Binding>inflateInternal(inflater, R.layout.native_ad_graphic_driver_300x250, null, false, component);
  }

  /**
   * The view must be the root inflated from native_ad_graphic_driver_300x250.
   */
  public static NativeAdGraphicDriver300x250Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdGraphicDriver300x250Binding bind(@NonNull View view, @Nullable Object component) {
    return (NativeAdGraphicDriver300x250Binding)bind(component, view, R.layout.native_ad_graphic_driver_300x250);
  }
}
