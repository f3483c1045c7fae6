/*
 * Declares the data-binding holder for the tooltip layout: a TextView, a ConstraintLayout root and
 * a Triangle arrow. Each static inflate and bind overload funnels into ViewDataBinding with
 * R.layout.tooltip_layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, and TooltipLayoutBindingImpl is
 * the subclass here that fills the three fields.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;
import com.welrafen.wbmdcommons.customviews.Triangle;

public abstract class TooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView toolTip;

  @NonNull
  public final ConstraintLayout tooltipRoot;

  @NonNull
  public final Triangle upArrow;

  /**
   * Subclasses pass the resolved views and the number of observed fields straight through. The
   * fields are assigned once and never reassigned.
   */
  protected TooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toolTip, ConstraintLayout tooltipRoot, Triangle upArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolTip = toolTip;
    this.tooltipRoot = tooltipRoot;
    this.upArrow = upArrow;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tooltip_layout under root, honoring attachToRoot, and returns a
    // binding typed as this class.
    return ViewDataBinding.<TooltipLayoutBinding>inflateInternal(inflater, R.layout.tooltip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, leaving the tooltip detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the inflated root gets no layout params from any
    // container.
    return ViewDataBinding.<TooltipLayoutBinding>inflateInternal(inflater, R.layout.tooltip_layout, null, false, component);
  }

  public static TooltipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TooltipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id; the cast narrows its
    // ViewDataBinding result to this type.
    return (TooltipLayoutBinding)bind(component, view, R.layout.tooltip_layout);
  }
}
