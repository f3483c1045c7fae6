/*
 * Holds final references to the ten views of the additional_options_start_end_date_layout layout:
 * an outer card, a start-date group and an end-date group, each made of a ConstraintLayout, an
 * icon and two text views, plus one divider. A subclass supplies the views through the protected
 * constructor. The static inflate and bind methods create or attach a binding through the
 * ViewDataBinding base class, filling in DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.beltenex.wbmdrxreminders.R;

/**
 * Abstract because the views are found and passed in by the implementation subclass.
 */
public abstract class AdditionalOptionsStartEndDateLayoutBinding extends ViewDataBinding {
  /**
   * Outer card, taken from slot 0 of the implementation's mapping.
   */
  @NonNull
  public final CardView additionalOptionsLayout;

  /**
   * The end-date fields come first because fields and constructor parameters are ordered
   * alphabetically, not by position in the layout.
   */
  @NonNull
  public final ImageView endDateIcon;

  @NonNull
  public final ConstraintLayout endDateLayout;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final ImageView startDateIcon;

  @NonNull
  public final ConstraintLayout startDateLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final MaterialDivider timeDividerline1;

  /**
   * A subclass must pass views in this exact parameter order; swapping two TextView or ImageView
   * arguments would still compile and bind the wrong view.
   */
  protected AdditionalOptionsStartEndDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView additionalOptionsLayout, ImageView endDateIcon,
      ConstraintLayout endDateLayout, TextView endDateText, TextView endDateTime,
      ImageView startDateIcon, ConstraintLayout startDateLayout, TextView startDateText,
      TextView startDateTime, MaterialDivider timeDividerline1) {
    // Runs before the final fields are set, which are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalOptionsLayout = additionalOptionsLayout;
    this.endDateIcon = endDateIcon;
    this.endDateLayout = endDateLayout;
    this.endDateText = endDateText;
    this.endDateTime = endDateTime;
    this.startDateIcon = startDateIcon;
    this.startDateLayout = startDateLayout;
    this.startDateText = startDateText;
    this.startDateTime = startDateTime;
    this.timeDividerline1 = timeDividerline1;
  }

  @NonNull
  public static AdditionalOptionsStartEndDateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditionalOptionsStartEndDateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the view is added to root; a non-null root also provides the
    // layout parameters.
    return ViewDataBinding.<AdditionalOptionsStartEndDateLayoutBinding>inflateInternal(inflater, R.layout.additional_options_start_end_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdditionalOptionsStartEndDateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditionalOptionsStartEndDateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdditionalOptionsStartEndDateLayoutBinding>inflateInternal(inflater, R.layout.additional_options_start_end_date_layout, null, false, component);
  }

  public static AdditionalOptionsStartEndDateLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdditionalOptionsStartEndDateLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this type's own layout id.
    return (AdditionalOptionsStartEndDateLayoutBinding)bind(component, view, R.layout.additional_options_start_end_date_layout);
  }
}
