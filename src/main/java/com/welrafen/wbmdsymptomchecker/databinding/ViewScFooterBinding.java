/*
 * Abstract binding for the view_sc_footer layout that exposes the footer root and its back and
 * next buttons, arrow views and tab layout as final fields. A subclass fills these fields through
 * the protected constructor. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding helpers and cast the binding they return. Overloads without a component argument
 * delegate to the deprecated ones using DataBindingUtil's default component.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welrafen.wbmdsymptomchecker.R;

public abstract class ViewScFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBack;

  @NonNull
  public final LinearLayout buttonNext;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View nextArrow;

  @NonNull
  public final View prevArrow;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Each view is stored once and never replaced; _localFieldCount is the number of observed
   * fields, passed to ViewDataBinding.
   */
  protected ViewScFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBack, LinearLayout buttonNext, LinearLayout footer, View nextArrow,
      View prevArrow, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.footer = footer;
    this.nextArrow = nextArrow;
    this.prevArrow = prevArrow;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ViewScFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as they do for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id given is view_sc_footer.
    return (ViewScFooterBinding)ViewDataBinding.<ViewScFooterBinding>inflateInternal(inflater, R.layout.view_sc_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ViewScFooterBinding)ViewDataBinding.<ViewScFooterBinding>inflateInternal(inflater, R.layout.view_sc_footer, null, false, component);
  }

  public static ViewScFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_sc_footer instead of inflating a new one.
    return (ViewScFooterBinding)bind(component, view, R.layout.view_sc_footer);
  }
}
