/*
 * Declares the data-binding base type for the no-results layout, exposing its search icon and
 * message text as fields while the concrete subclass supplies the binding logic. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with R.layout.fragment_rx_no_result. The
 * bind overloads funnel into ViewDataBinding.bind. Each passes either an explicit component or the
 * default from DataBindingUtil.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.R;

public abstract class FragmentRxNoResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView sorryNoResultsFoundText;

  /**
   * _localFieldCount is forwarded to the base class; the concrete subclass passes 0 because its
   * layout observes no fields.
   */
  protected FragmentRxNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchIcon, TextView sorryNoResultsFoundText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.sorryNoResultsFoundText = sorryNoResultsFoundText;
  }

  @NonNull
  public static FragmentRxNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRxNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to the data-binding library, so
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<FragmentRxNoResultBinding>inflateInternal(inflater, R.layout.fragment_rx_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRxNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRxNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRxNoResultBinding>inflateInternal(inflater, R.layout.fragment_rx_no_result, null, false, component);
  }

  public static FragmentRxNoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRxNoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_rx_no_result; the layout ID is
    // passed so the library picks the matching binding class.
    return (FragmentRxNoResultBinding)bind(component, view, R.layout.fragment_rx_no_result);
  }
}
