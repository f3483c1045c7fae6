/*
 * Base binding for a layout with no views with ids and no variables, so it offers only the
 * factories. Each plain factory passes DataBindingUtil's default component to its deprecated twin,
 * which inflates R.layout.activity_compose_debug through inflateInternal or wraps an existing root
 * through bind.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.activity_compose_debug, the compose debug screen: an empty frame the screen fills.
 */
public abstract class ActivityComposeDebugBinding extends ViewDataBinding {
  protected ActivityComposeDebugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityComposeDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the root is also added to the parent; the binding, not the parent,
    // is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposeDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityComposeDebugBinding>inflateInternal(inflater, R.layout.activity_compose_debug, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComposeDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComposeDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params here.
    return ViewDataBinding.<ActivityComposeDebugBinding>inflateInternal(inflater, R.layout.activity_compose_debug, null, false, component);
  }

  public static ActivityComposeDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComposeDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_compose_debug for the cast to hold.
    return (ActivityComposeDebugBinding)bind(component, view, R.layout.activity_compose_debug);
  }
}
