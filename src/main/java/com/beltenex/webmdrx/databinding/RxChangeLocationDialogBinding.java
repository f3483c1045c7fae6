/*
 * Declares the data-binding type for the change-location dialog layout and exposes its buttons,
 * icons, checked text rows, dividers and zip-code input as final fields. Each static inflate and
 * bind overload passes this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The library creates the concrete subclass, which supplies each view
 * through the protected constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.webmdrx.R;

public abstract class RxChangeLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CheckedTextView currentLocation;

  @NonNull
  public final ImageView currentLocationIcon;

  /**
   * The three dividers are typed only as View, so callers get no subtype-specific methods on them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextInputLayout edittextLayout;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ImageView enterZipIcon;

  @NonNull
  public final CheckedTextView enterZipcodeText;

  @NonNull
  public final CheckedTextView savedZipcode;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView zipIcon;

  @NonNull
  public final TextInputEditText zipcodeEdittext;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observed-field table. The views
   * are stored in parameter order, which a subclass must match exactly because several arguments
   * share a type (for example, the four ImageViews).
   */
  protected RxChangeLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, ImageView closeIcon,
      CheckedTextView currentLocation, ImageView currentLocationIcon, View divider1, View divider2,
      View divider3, TextInputLayout edittextLayout, Button enterButton, ImageView enterZipIcon,
      CheckedTextView enterZipcodeText, CheckedTextView savedZipcode, TextView titleText,
      ImageView zipIcon, TextInputEditText zipcodeEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.currentLocation = currentLocation;
    this.currentLocationIcon = currentLocationIcon;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.edittextLayout = edittextLayout;
    this.enterButton = enterButton;
    this.enterZipIcon = enterZipIcon;
    this.enterZipcodeText = enterZipcodeText;
    this.savedZipcode = savedZipcode;
    this.titleText = titleText;
    this.zipIcon = zipIcon;
    this.zipcodeEdittext = zipcodeEdittext;
  }

  @NonNull
  public static RxChangeLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RxChangeLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true, and the library returns the
    // matching binding.
    return ViewDataBinding.<RxChangeLocationDialogBinding>inflateInternal(inflater, R.layout.rx_change_location_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RxChangeLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this delegates to the two-argument form, which inflates with a null root
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RxChangeLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached and without parent layout params, so the caller decides where
    // to add it.
    return ViewDataBinding.<RxChangeLocationDialogBinding>inflateInternal(inflater, R.layout.rx_change_location_dialog, null, false, component);
  }

  public static RxChangeLocationDialogBinding bind(@NonNull View view) {
    // bind wraps a view that already exists, using the default component. The view must come from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RxChangeLocationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast relies on that id
    // mapping to this type.
    return (RxChangeLocationDialogBinding)bind(component, view, R.layout.rx_change_location_dialog);
  }
}
