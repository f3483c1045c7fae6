/*
 * Abstract data binding for the empty-state dotted-border layout, exposing one LinearLayout as
 * mainCreateReminderLayout. Each inflate and bind overload goes to ViewDataBinding's
 * inflateInternal or bind with R.layout.empty_state_dotted_border_with_text. The overloads without
 * a component use DataBindingUtil's default component. The runtime picks the concrete binding for
 * that layout id, and that binding passes the located layout into the protected constructor.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;

public abstract class EmptyStateDottedBorderWithTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainCreateReminderLayout;

  /**
   * The layout arrives already located. _localFieldCount goes unchanged to ViewDataBinding for its
   * observable-field tracking.
   */
  protected EmptyStateDottedBorderWithTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainCreateReminderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCreateReminderLayout = mainCreateReminderLayout;
  }

  @NonNull
  public static EmptyStateDottedBorderWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateDottedBorderWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is attached to root only when attachToRoot is true. inflateInternal's
    // result is then cast to this type.
    return ViewDataBinding.<EmptyStateDottedBorderWithTextBinding>inflateInternal(inflater, R.layout.empty_state_dotted_border_with_text, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStateDottedBorderWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateDottedBorderWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return ViewDataBinding.<EmptyStateDottedBorderWithTextBinding>inflateInternal(inflater, R.layout.empty_state_dotted_border_with_text, null, false, component);
  }

  @NonNull
  public static EmptyStateDottedBorderWithTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateDottedBorderWithTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime choose the binding for this view, and the cast assumes it
    // belongs to this layout.
    return (EmptyStateDottedBorderWithTextBinding)bind(component, view, R.layout.empty_state_dotted_border_with_text);
  }
}
