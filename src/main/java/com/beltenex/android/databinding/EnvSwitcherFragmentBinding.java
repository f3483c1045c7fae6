/*
 * Declares the data-binding type for env_switcher_fragment: seven spinners and a button inside a
 * LinearLayout, exposed as public final fields. Unlike the plain view bindings here, it extends
 * ViewDataBinding. Inflating and binding go through the library's inflateInternal and bind, which
 * create the layout's implementing class, such as the Impl that fills these fields. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent to the deprecated
 * overloads that take one.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class EnvSwitcherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Spinner adsSpinner;

  @NonNull
  public final Spinner careEnvironment;

  @NonNull
  public final Spinner dataSpinner;

  @NonNull
  public final LinearLayout envLayout;

  @NonNull
  public final Button okay;

  @NonNull
  public final Spinner regSpinner;

  @NonNull
  public final Spinner rxEnvironment;

  @NonNull
  public final Spinner searchSpinner;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments are stored in the same-named fields in the order given, so a subclass must pass them
   * in exactly that order.
   */
  protected EnvSwitcherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner adsSpinner, Spinner careEnvironment, Spinner dataSpinner, LinearLayout envLayout,
      Button okay, Spinner regSpinner, Spinner rxEnvironment, Spinner searchSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsSpinner = adsSpinner;
    this.careEnvironment = careEnvironment;
    this.dataSpinner = dataSpinner;
    this.envLayout = envLayout;
    this.okay = okay;
    this.regSpinner = regSpinner;
    this.rxEnvironment = rxEnvironment;
    this.searchSpinner = searchSpinner;
  }

  @NonNull
  public static EnvSwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnvSwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for
    // R.layout.env_switcher_fragment without a cast.
    return ViewDataBinding.<EnvSwitcherFragmentBinding>inflateInternal(inflater, R.layout.env_switcher_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnvSwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnvSwitcherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<EnvSwitcherFragmentBinding>inflateInternal(inflater, R.layout.env_switcher_fragment, null, false, component);
  }

  @NonNull
  public static EnvSwitcherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnvSwitcherFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind(Object, View, int) is declared to return
    // ViewDataBinding.
    return (EnvSwitcherFragmentBinding)bind(component, view, R.layout.env_switcher_fragment);
  }
}
