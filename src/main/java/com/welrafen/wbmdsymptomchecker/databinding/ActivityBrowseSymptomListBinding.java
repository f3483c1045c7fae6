package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * Binding base for the browse symptom list layout, exposing its single FrameLayout container.
 * Every inflate and bind overload funnels into the data binding library with this layout's
 * resource id. Each uses the default binding component unless one is passed to a deprecated
 * overload, and the concrete subclass supplies the binding behaviour.
 */
public abstract class ActivityBrowseSymptomListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityBrowseSymptomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules; when true and root is given, the new view is
    // placed under root, and the binding rather than the view is returned.
    return ViewDataBinding.<ActivityBrowseSymptomListBinding>inflateInternal(inflater, R.layout.activity_browse_symptom_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrowseSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<ActivityBrowseSymptomListBinding>inflateInternal(inflater, R.layout.activity_browse_symptom_list, null, false, component);
  }

  public static ActivityBrowseSymptomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowseSymptomListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from activity_browse_symptom_list.
    return (ActivityBrowseSymptomListBinding)bind(component, view, R.layout.activity_browse_symptom_list);
  }
}
