/*
 * Gives typed access to the summary text view and the two buttons of the dialog_ad_debug layout,
 * and provides the static entry points that create that access. Callers either inflate the layout
 * with one of the inflate overloads or wrap an already inflated root with bind. Both paths go
 * through ViewDataBinding, which builds the concrete subclass and passes the found views to the
 * protected constructor. The view fields are final and set only there, so they stay the same for
 * the binding's whole life.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.dialog_ad_debug, the ad debug dialog: a summary of the requests and its two buttons.
 */
public abstract class DialogAdDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView debugSummary;

  @NonNull
  public final Button openLogButton;

  @NonNull
  public final Button closeButton;

  /**
   * Takes views that the subclass has already located; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected DialogAdDebugBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView debugSummary, Button openLogButton, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugSummary = debugSummary;
    this.openLogButton = openLogButton;
    this.closeButton = closeButton;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters to the new view.
   */
  @NonNull
  public static DialogAdDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdDebugBinding>inflateInternal(inflater, R.layout.dialog_ad_debug, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters.
   */
  @NonNull
  public static DialogAdDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAdDebugBinding>inflateInternal(inflater, R.layout.dialog_ad_debug, null, false, component);
  }

  /**
   * The view must be the root inflated from dialog_ad_debug.
   */
  public static DialogAdDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdDebugBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAdDebugBinding)bind(component, view, R.layout.dialog_ad_debug);
  }
}
