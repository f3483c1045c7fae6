/*
 * Abstract data binding for the yellow-bar empty state, exposing the banner LinearLayout and its
 * TextView. Each inflate and bind overload goes to ViewDataBinding's inflateInternal or bind with
 * R.layout.empty_state_yellow_bar. The overloads without a component fill in DataBindingUtil's
 * default component. The runtime creates the concrete binding for that layout id, and that binding
 * passes both views into the protected constructor.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;

public abstract class EmptyStateYellowBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout dontLoseYourRemindersBanner;

  /**
   * Receives the views already found, banner text first and banner layout second. _localFieldCount
   * is forwarded to ViewDataBinding.
   */
  protected EmptyStateYellowBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerText, LinearLayout dontLoseYourRemindersBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerText = bannerText;
    this.dontLoseYourRemindersBanner = dontLoseYourRemindersBanner;
  }

  @NonNull
  public static EmptyStateYellowBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateYellowBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so attachment happens only when
    // requested. The result is cast to this type.
    return ViewDataBinding.<EmptyStateYellowBarBinding>inflateInternal(inflater, R.layout.empty_state_yellow_bar, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStateYellowBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateYellowBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params yet.
    return ViewDataBinding.<EmptyStateYellowBarBinding>inflateInternal(inflater, R.layout.empty_state_yellow_bar, null, false, component);
  }

  @NonNull
  public static EmptyStateYellowBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateYellowBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime uses the layout id to choose which binding to build for the view, and the cast
    // assumes it matches this layout.
    return (EmptyStateYellowBarBinding)bind(component, view, R.layout.empty_state_yellow_bar);
  }
}
