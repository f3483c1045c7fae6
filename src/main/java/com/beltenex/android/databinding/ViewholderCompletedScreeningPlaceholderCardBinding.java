/*
 * Declares the data-binding base for the completed screening placeholder card. It holds the
 * completed text, a divider, an arrow image, the LinearLayout container and two spacer views as
 * final fields supplied by a subclass constructor. The static factories reach the placeholder card
 * layout through ViewDataBinding.inflateInternal or the static bind. The component-free overloads
 * fill in DataBindingUtil's default component, while the deprecated overloads pass one explicitly.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class ViewholderCompletedScreeningPlaceholderCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView completedText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandArrow;

  /**
   * A LinearLayout in this layout, unlike the CardView field of the same name in the other
   * screening card bindings.
   */
  @NonNull
  public final LinearLayout homeCardScreening;

  @NonNull
  public final View spaceBelowActiveScreenings;

  @NonNull
  public final View spaceBelowCompleted;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps the six views
   * as given, with no lookup or null check here.
   */
  protected ViewholderCompletedScreeningPlaceholderCardBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView completedText, View divider,
      ImageView expandArrow, LinearLayout homeCardScreening, View spaceBelowActiveScreenings,
      View spaceBelowCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedText = completedText;
    this.divider = divider;
    this.expandArrow = expandArrow;
    this.homeCardScreening = homeCardScreening;
    this.spaceBelowActiveScreenings = spaceBelowActiveScreenings;
    this.spaceBelowCompleted = spaceBelowCompleted;
  }

  @NonNull
  public static ViewholderCompletedScreeningPlaceholderCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCompletedScreeningPlaceholderCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the placeholder card layout through inflateInternal, which builds the binding via
    // DataBindingUtil and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderCompletedScreeningPlaceholderCardBinding>inflateInternal(inflater, R.layout.viewholder_completed_screening_placeholder_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCompletedScreeningPlaceholderCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCompletedScreeningPlaceholderCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewholderCompletedScreeningPlaceholderCardBinding>inflateInternal(inflater, R.layout.viewholder_completed_screening_placeholder_card, null, false, component);
  }

  public static ViewholderCompletedScreeningPlaceholderCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCompletedScreeningPlaceholderCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through DataBindingUtil; the cast holds only for a
    // view inflated from the placeholder card layout.
    return (ViewholderCompletedScreeningPlaceholderCardBinding)bind(component, view, R.layout.viewholder_completed_screening_placeholder_card);
  }
}
