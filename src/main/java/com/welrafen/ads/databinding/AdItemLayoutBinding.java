/*
 * Base binding for one ad row: it exposes adLabel and adRootView and holds the two row variables,
 * the ad container and the placeholder flag. The subclass implements the setters so that each
 * change marks the row for a binding pass, and the getters return the last values set.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;
import com.welrafen.ads.model.AdContainer;

/**
 * Binding for R.layout.ad_item_layout, one ad row: the ad label and the slot attachAdContainer fills.
 */
public abstract class AdItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final FrameLayout adRootView;

  @Bindable
  protected AdContainer mAdContainer;

  /**
   * A primitive, so it is false before any set, and a null Boolean passed through setVariable also
   * becomes false.
   */
  @Bindable
  protected boolean mEnablePlaceHolder;

  protected AdItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adLabel, FrameLayout adRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLabel = adLabel;
    this.adRootView = adRootView;
  }

  /**
   * Abstract so that setting a container also sets a dirty bit and asks for a rebind.
   */
  public abstract void setAdContainer(@Nullable AdContainer adContainer);

  @Nullable
  public AdContainer getAdContainer() {
    return mAdContainer;
  }

  public abstract void setEnablePlaceHolder(boolean enablePlaceHolder);

  public boolean getEnablePlaceHolder() {
    return mEnablePlaceHolder;
  }

  @NonNull
  public static AdItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdItemLayoutBinding>inflateInternal(inflater, R.layout.ad_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params here; BaseAdViewHolder uses the parent
    // overload instead.
    return ViewDataBinding.<AdItemLayoutBinding>inflateInternal(inflater, R.layout.ad_item_layout, null, false, component);
  }

  public static AdItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated ad_item_layout for the cast to hold.
    return (AdItemLayoutBinding)bind(component, view, R.layout.ad_item_layout);
  }
}
