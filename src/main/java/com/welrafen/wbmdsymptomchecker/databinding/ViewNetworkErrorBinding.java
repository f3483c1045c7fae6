/*
 * Declares the data-binding contract for the network-error view: a retry button, the
 * ConstraintLayout container, title and message texts, and a bindable SelectSymptomsViewModel
 * variable. The class is abstract, and a concrete subclass supplies setSelectViewModel. The static
 * inflate and bind methods go through ViewDataBinding and DataBindingUtil to create or attach an
 * instance for R.layout.view_network_error. The overloads without a component parameter fill in
 * the default binding component; those that take one are marked deprecated.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel;

public abstract class ViewNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until something assigns it, and getSelectViewModel returns it unchanged.
   */
  @Bindable
  protected SelectSymptomsViewModel mSelectViewModel;

  protected ViewNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, ConstraintLayout networkError, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.networkError = networkError;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setSelectViewModel(@Nullable SelectSymptomsViewModel selectViewModel);

  @Nullable
  public SelectSymptomsViewModel getSelectViewModel() {
    return mSelectViewModel;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns its binding.
    // attachToRoot is passed on unchanged rather than attached by hand with addView.
    return ViewDataBinding.<ViewNetworkErrorBinding>inflateInternal(inflater, R.layout.view_network_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNetworkErrorBinding>inflateInternal(inflater, R.layout.view_network_error, null, false, component);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to view_network_error, the layout id bind resolves the
    // binding for.
    return (ViewNetworkErrorBinding)bind(component, view, R.layout.view_network_error);
  }
}
