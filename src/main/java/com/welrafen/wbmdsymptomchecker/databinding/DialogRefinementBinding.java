/*
 * Declares the data-binding type for the dialog_refinement layout: a title, a subtitle, a
 * RecyclerView, and two text views named as OK and Skip buttons. Every instance is created through
 * the data-binding library, either by inflateInternal with this layout id or by bind on an
 * existing view. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * The deprecated overloads take the component as a plain Object and are the ones that do the work.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;

public abstract class DialogRefinementBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final RecyclerView rvRefinement;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  protected DialogRefinementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, TextView btnSkip, RecyclerView rvRefinement, TextView tvSubTitle,
      TextView tvTitle) {
    // The base class receives the binding component, the root view and the number of observable
    // local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.rvRefinement = rvRefinement;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the actual inflation happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding together; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<DialogRefinementBinding>inflateInternal(inflater, R.layout.dialog_refinement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefinementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogRefinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to anything.
    return ViewDataBinding.<DialogRefinementBinding>inflateInternal(inflater, R.layout.dialog_refinement, null, false, component);
  }

  @NonNull
  public static DialogRefinementBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogRefinementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this view under this layout id; the cast narrows the
    // result to this type.
    return (DialogRefinementBinding)bind(component, view, R.layout.dialog_refinement);
  }
}
