/*
 * Typed access to the three views of the view_text_input layout: the label, the editable field and
 * the error line. Every inflate overload ends in inflateInternal with that layout id, and bind
 * attaches to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default one. The views come in through the protected constructor, which a
 * generated subclass calls once it has found them in the inflated tree.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.view_text_input, a labelled text field with its error line.
 */
public abstract class ViewTextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView textInputLabel;

  @NonNull
  public final EditText textInputField;

  @NonNull
  public final TextView textInputError;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view fields are
   * final, so they are set exactly once, here.
   */
  protected ViewTextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textInputLabel, EditText textInputField, TextView textInputError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputLabel = textInputLabel;
    this.textInputField = textInputField;
    this.textInputError = textInputError;
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTextInputBinding>inflateInternal(inflater, R.layout.view_text_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTextInputBinding>inflateInternal(inflater, R.layout.view_text_input, null, false, component);
  }

  public static ViewTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTextInputBinding)bind(component, view, R.layout.view_text_input);
  }
}
