/*
 * Declares the view references and the bindable view model for the in-stream video ad layout, plus
 * static inflate and bind entry points. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.native_custom_template_ad_in_stream_video. bind
 * wraps a view already inflated from that layout. A subclass supplies the five views through the
 * protected constructor and implements setViewModel. After that, the model's values reach the
 * views only when pending bindings execute.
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
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeVideoAdViewModel;

/**
 * Binding for R.layout.native_custom_template_ad_in_stream_video, the in-stream video ad.
 */
public abstract class NativeCustomTemplateAdInStreamVideoBinding extends ViewDataBinding {
  /**
   * Each view reference is final and non-null, assigned once by the constructor from the views the
   * subclass mapped.
   */
  @NonNull
  public final TextView videoAdLabelInline;

  @NonNull
  public final TextView videoAdTitle;

  /**
   * videoAdMedia is a FrameLayout container, unlike the TextView fields around it.
   */
  @NonNull
  public final FrameLayout videoAdMedia;

  @NonNull
  public final TextView videoAdBody;

  @NonNull
  public final TextView videoAdJobCodeInline;

  @Bindable
  protected WBMDNativeVideoAdViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields this
   * binding watches.
   */
  protected NativeCustomTemplateAdInStreamVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView videoAdLabelInline, TextView videoAdTitle, FrameLayout videoAdMedia, TextView videoAdBody, TextView videoAdJobCodeInline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoAdLabelInline = videoAdLabelInline;
    this.videoAdTitle = videoAdTitle;
    this.videoAdMedia = videoAdMedia;
    this.videoAdBody = videoAdBody;
    this.videoAdJobCodeInline = videoAdJobCodeInline;
  }

  /**
   * An implementation stores the model, marks it dirty and schedules a rebind. The views change
   * only when the pending bindings run, not inside this call.
   */
  public abstract void setViewModel(@Nullable WBMDNativeVideoAdViewModel viewModel);

  @Nullable
  public WBMDNativeVideoAdViewModel getViewModel() {
    // Returns the last model given to setViewModel, or null if none was given yet.
    return mViewModel;
  }

  @NonNull
  public static NativeCustomTemplateAdInStreamVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeCustomTemplateAdInStreamVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot false means root only lends layout params and
    // the returned root view stays detached.
    return ViewDataBinding.<NativeCustomTemplateAdInStreamVideoBinding>inflateInternal(inflater, R.layout.native_custom_template_ad_in_stream_video, root, attachToRoot, component);
  }

  @NonNull
  public static NativeCustomTemplateAdInStreamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeCustomTemplateAdInStreamVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<NativeCustomTemplateAdInStreamVideoBinding>inflateInternal(inflater, R.layout.native_custom_template_ad_in_stream_video, null, false, component);
  }

  public static NativeCustomTemplateAdInStreamVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeCustomTemplateAdInStreamVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a native_custom_template_ad_in_stream_video
    // hierarchy.
    return (NativeCustomTemplateAdInStreamVideoBinding)bind(component, view, R.layout.native_custom_template_ad_in_stream_video);
  }
}
