/*
 * Binding base for the select-symptoms screen, holding final references to its search field,
 * results list, progress bar, no-result text, add-symptoms button and layout, app bar and
 * wrappers. It also holds an included network-error binding and a bindable
 * SelectSymptomsViewModel. The view references are fixed once the constructor runs; only the view
 * model changes later, through the subclass's setViewModel. Every inflate and bind overload goes
 * through the data binding library with this layout's resource id and the default component unless
 * one is passed.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontButton;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.viewmodels.SelectSymptomsViewModel;

public abstract class ActivitySelectSymptomsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton addSymptomsButton;

  @NonNull
  public final LinearLayout addSymptomsLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomFontTextView noResultTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText searchTextView;

  @NonNull
  public final RelativeLayout searchTextViewWrapper;

  @NonNull
  public final RecyclerView selectSymptomsRecycleView;

  /**
   * A nested binding for the included error layout rather than a plain View, so its own views are
   * reached through it.
   */
  @NonNull
  public final ViewNetworkErrorBinding viewError;

  @Bindable
  protected SelectSymptomsViewModel mViewModel;

  /**
   * Arguments arrive in alphabetical order of field name and are stored unchanged, so callers must
   * keep that order.
   */
  protected ActivitySelectSymptomsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontButton addSymptomsButton, LinearLayout addSymptomsLayout,
      AppBarLayout appBarLayout, CustomFontTextView noResultTextView, ProgressBar progressBar,
      RelativeLayout rootView, EditText searchTextView, RelativeLayout searchTextViewWrapper,
      RecyclerView selectSymptomsRecycleView, ViewNetworkErrorBinding viewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSymptomsButton = addSymptomsButton;
    this.addSymptomsLayout = addSymptomsLayout;
    this.appBarLayout = appBarLayout;
    this.noResultTextView = noResultTextView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.searchTextView = searchTextView;
    this.searchTextViewWrapper = searchTextViewWrapper;
    this.selectSymptomsRecycleView = selectSymptomsRecycleView;
    this.viewError = viewError;
  }

  public abstract void setViewModel(@Nullable SelectSymptomsViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, which is null before any model has been set.
   */
  @Nullable
  public SelectSymptomsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules; the result is the binding, whose getRoot gives
    // the view.
    return ViewDataBinding.<ActivitySelectSymptomsBinding>inflateInternal(inflater, R.layout.activity_select_symptoms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached.
    return ViewDataBinding.<ActivitySelectSymptomsBinding>inflateInternal(inflater, R.layout.activity_select_symptoms, null, false, component);
  }

  public static ActivitySelectSymptomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSymptomsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_select_symptoms.
    return (ActivitySelectSymptomsBinding)bind(component, view, R.layout.activity_select_symptoms);
  }
}
