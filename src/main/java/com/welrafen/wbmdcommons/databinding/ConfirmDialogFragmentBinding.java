/*
 * Abstract data binding for the confirm dialog layout, exposing its title and message TextViews.
 * Every inflate and bind overload goes through ViewDataBinding's inflateInternal or bind with
 * R.layout.confirm_dialog_fragment. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it. The concrete object returned
 * is whichever binding the data binding runtime creates for that layout id, and it passes the
 * located views in through the protected constructor.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;

public abstract class ConfirmDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already located, so this type never searches the hierarchy itself.
   * _localFieldCount is forwarded to ViewDataBinding, which uses it for tracking observable
   * fields.
   */
  protected ConfirmDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so inflateInternal attaches the inflated layout
    // to root only when attachToRoot is true. The result is cast to this type.
    return ViewDataBinding.<ConfirmDialogFragmentBinding>inflateInternal(inflater, R.layout.confirm_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params until a caller adds it somewhere.
    return ViewDataBinding.<ConfirmDialogFragmentBinding>inflateInternal(inflater, R.layout.confirm_dialog_fragment, null, false, component);
  }

  @NonNull
  public static ConfirmDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding to build for this view, and the cast assumes
    // the runtime returns one for this layout.
    return (ConfirmDialogFragmentBinding)bind(component, view, R.layout.confirm_dialog_fragment);
  }
}
