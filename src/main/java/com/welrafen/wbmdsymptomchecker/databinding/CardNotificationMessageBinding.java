/*
 * Declares the data-binding type for the card_notification_message layout and exposes its banner
 * text and the banner layout around it. Instances come from the data-binding library. inflate goes
 * through inflateInternal with this layout id, and bind looks up the binding for a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally never supply one.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;

public abstract class CardNotificationMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout dontLoseYourRemindersBanner;

  protected CardNotificationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerText, LinearLayout dontLoseYourRemindersBanner) {
    // The base class receives the root view and the count of observable local fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerText = bannerText;
    this.dontLoseYourRemindersBanner = dontLoseYourRemindersBanner;
  }

  @NonNull
  public static CardNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CardNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<CardNotificationMessageBinding>inflateInternal(inflater, R.layout.card_notification_message, root, attachToRoot, component);
  }

  @NonNull
  public static CardNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CardNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardNotificationMessageBinding>inflateInternal(inflater, R.layout.card_notification_message, null, false, component);
  }

  @NonNull
  public static CardNotificationMessageBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CardNotificationMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding for this view and layout id; the cast narrows its
    // general ViewDataBinding result to this type.
    return (CardNotificationMessageBinding)bind(component, view, R.layout.card_notification_message);
  }
}
