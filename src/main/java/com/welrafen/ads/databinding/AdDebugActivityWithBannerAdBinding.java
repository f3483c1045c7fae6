/*
 * Base binding for the ad debug screen: it exposes the layout's seven views with ids as final
 * fields, set once in the constructor, and offers the same factories as the other bindings. The
 * plain factories pass DataBindingUtil's default component to the deprecated ones, which inflate
 * R.layout.ad_debug_activity_with_banner_ad through inflateInternal or wrap an existing root
 * through bind.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;
import com.welrafen.ads.view.TextInput;

/**
 * Binding for R.layout.ad_debug_activity_with_banner_ad, the ad debug input screen: the request fields, the load button, the result and the ad slot.
 */
public abstract class AdDebugActivityWithBannerAdBinding extends ViewDataBinding {
  @NonNull
  public final TextInput adUnitInput;

  @NonNull
  public final TextInput posInput;

  @NonNull
  public final TextInput sizesInput;

  @NonNull
  public final TextInput parametersInput;

  @NonNull
  public final Button loadAdButton;

  @NonNull
  public final TextView adResultText;

  @NonNull
  public final FrameLayout adSlot;

  /**
   * The subclass passes 0 observed fields and the views in slot order 1 to 7.
   */
  protected AdDebugActivityWithBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInput adUnitInput, TextInput posInput, TextInput sizesInput, TextInput parametersInput, Button loadAdButton, TextView adResultText, FrameLayout adSlot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adUnitInput = adUnitInput;
    this.posInput = posInput;
    this.sizesInput = sizesInput;
    this.parametersInput = parametersInput;
    this.loadAdButton = loadAdButton;
    this.adResultText = adResultText;
    this.adSlot = adSlot;
  }

  @NonNull
  public static AdDebugActivityWithBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdDebugActivityWithBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; when attachToRoot is true the view is also added to it.
    return ViewDataBinding.<AdDebugActivityWithBannerAdBinding>inflateInternal(inflater, R.layout.ad_debug_activity_with_banner_ad, root, attachToRoot, component);
  }

  @NonNull
  public static AdDebugActivityWithBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdDebugActivityWithBannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params here.
    return ViewDataBinding.<AdDebugActivityWithBannerAdBinding>inflateInternal(inflater, R.layout.ad_debug_activity_with_banner_ad, null, false, component);
  }

  public static AdDebugActivityWithBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdDebugActivityWithBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated ad_debug_activity_with_banner_ad for the cast to hold.
    return (AdDebugActivityWithBannerAdBinding)bind(component, view, R.layout.ad_debug_activity_with_banner_ad);
  }
}
