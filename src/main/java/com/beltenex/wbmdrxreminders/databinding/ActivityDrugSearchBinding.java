/*
 * Gives typed access to the toolbar and search text field of the drug search screen, tied to the
 * activity_drug_search layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). bind wraps an already inflated view in the same way. A
 * concrete subclass fills the two final fields through the protected constructor.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public abstract class ActivityDrugSearchBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText toolbarSearchEdittext;

  /**
   * The fields are final and set once here from views the subclass found in the inflated
   * hierarchy. _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ActivityDrugSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, EditText toolbarSearchEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarSearchEdittext = toolbarSearchEdittext;
  }

  @NonNull
  public static ActivityDrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_drug_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrugSearchBinding>inflateInternal(inflater, R.layout.activity_drug_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_drug_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no layout parameters from a container, and the
    // caller must add it somewhere itself.
    return ViewDataBinding.<ActivityDrugSearchBinding>inflateInternal(inflater, R.layout.activity_drug_search, null, false, component);
  }

  public static ActivityDrugSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDrugSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_drug_search.
    return (ActivityDrugSearchBinding)bind(component, view, R.layout.activity_drug_search);
  }
}
