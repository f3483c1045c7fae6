/*
 * Holds typed references to the placeholder views of the home_shimmer_med_reminder_card layout. It
 * mirrors HomeMedReminderCardBinding, with a ShimmerFrameLayout standing in place of each image,
 * text and button and the same reminderCardContent ConstraintLayout. Static factories inflate the
 * layout or attach to an existing tree through ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind, always with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and because the class is abstract, the object returned is
 * a subclass built by the data binding framework.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltenex.android.R;

public abstract class HomeShimmerMedReminderCardBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout dosageTextShimmer;

  @NonNull
  public final ShimmerFrameLayout imageViewShimmer;

  @NonNull
  public final ShimmerFrameLayout medicationNameTextShimmer;

  @NonNull
  public final ConstraintLayout reminderCardContent;

  @NonNull
  public final ShimmerFrameLayout skipButtonShimmer;

  @NonNull
  public final ShimmerFrameLayout takeButtonShimmer;

  @NonNull
  public final ShimmerFrameLayout timeTextShimmer;

  /**
   * The arguments must come in this order, because each is stored once into a final field;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected HomeShimmerMedReminderCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout dosageTextShimmer,
      ShimmerFrameLayout imageViewShimmer, ShimmerFrameLayout medicationNameTextShimmer,
      ConstraintLayout reminderCardContent, ShimmerFrameLayout skipButtonShimmer,
      ShimmerFrameLayout takeButtonShimmer, ShimmerFrameLayout timeTextShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dosageTextShimmer = dosageTextShimmer;
    this.imageViewShimmer = imageViewShimmer;
    this.medicationNameTextShimmer = medicationNameTextShimmer;
    this.reminderCardContent = reminderCardContent;
    this.skipButtonShimmer = skipButtonShimmer;
    this.takeButtonShimmer = takeButtonShimmer;
    this.timeTextShimmer = timeTextShimmer;
  }

  @NonNull
  public static HomeShimmerMedReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the placeholder card gets layout params from root but is not added;
    // with true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Holds the shared inflation path, so the other inflate overloads differ only in parent and
   * component.
   */
  @NonNull
  @Deprecated
  public static HomeShimmerMedReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeShimmerMedReminderCardBinding>inflateInternal(inflater, R.layout.home_shimmer_med_reminder_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeShimmerMedReminderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the placeholder comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeShimmerMedReminderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the overload above with a null parent, so the result has no parent layout
    // params.
    return ViewDataBinding.<HomeShimmerMedReminderCardBinding>inflateInternal(inflater, R.layout.home_shimmer_med_reminder_card, null, false, component);
  }

  public static HomeShimmerMedReminderCardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated home_shimmer_med_reminder_card tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeShimmerMedReminderCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding to build, and the cast narrows the base
    // ViewDataBinding result to this type.
    return (HomeShimmerMedReminderCardBinding)bind(component, view, R.layout.home_shimmer_med_reminder_card);
  }
}
