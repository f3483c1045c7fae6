/*
 * Declares the data-binding type for the fragment_browse_symptom_list layout and exposes its
 * RecyclerView and progress bar. Inflation goes through inflateInternal with this layout id, and
 * bind wraps a view inflated elsewhere. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which holds the single call
 * into the library.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;

public abstract class FragmentBrowseSymptomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView browseList;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentBrowseSymptomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView browseList, ProgressBar progressBar) {
    // The base class receives the component, the root view and the count of observable local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.browseList = browseList;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentBrowseSymptomListBinding>inflateInternal(inflater, R.layout.fragment_browse_symptom_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is left detached for the caller to place.
    return ViewDataBinding.<FragmentBrowseSymptomListBinding>inflateInternal(inflater, R.layout.fragment_browse_symptom_list, null, false, component);
  }

  @NonNull
  public static FragmentBrowseSymptomListBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBrowseSymptomListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this view and layout id; the cast narrows it to this
    // type.
    return (FragmentBrowseSymptomListBinding)bind(component, view, R.layout.fragment_browse_symptom_list);
  }
}
