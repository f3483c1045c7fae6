/*
 * Declares the abstract data-binding type for the share-location dialog layout and exposes five
 * typed views as final fields. Every static factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete subclass, and
 * the result is returned as this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.webmdrx.R;

public abstract class RxShareLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputLayout edittextLayout;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText zipcodeEdittext;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0. The views must arrive in this parameter order.
   */
  protected RxShareLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextInputLayout edittextLayout, Button enterButton, TextView titleText,
      TextInputEditText zipcodeEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.edittextLayout = edittextLayout;
    this.enterButton = enterButton;
    this.titleText = titleText;
    this.zipcodeEdittext = zipcodeEdittext;
  }

  @NonNull
  public static RxShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RxShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RxShareLocationDialogBinding>inflateInternal(inflater, R.layout.rx_share_location_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RxShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RxShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RxShareLocationDialogBinding>inflateInternal(inflater, R.layout.rx_share_location_dialog, null, false, component);
  }

  /**
   * Intended for a view already inflated from rx_share_location_dialog, bound with the default
   * component.
   */
  public static RxShareLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RxShareLocationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (RxShareLocationDialogBinding)bind(component, view, R.layout.rx_share_location_dialog);
  }
}
