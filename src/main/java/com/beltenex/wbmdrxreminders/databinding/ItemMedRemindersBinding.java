/*
 * Holds final references to the eleven views of the item_med_reminders layout and offers static
 * ways to create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind, so the data binding library
 * decides which concrete subclass is built. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public abstract class ItemMedRemindersBinding extends ViewDataBinding {
  @NonNull
  public final TextView adherencePercentage;

  @NonNull
  public final TextView adherenceTitle;

  @NonNull
  public final AppCompatImageView confirmIcon;

  @NonNull
  public final CardView imageCardLayout;

  @NonNull
  public final AppCompatImageView mrArrow;

  /**
   * In the subclass this card comes from slot 0 of the mapped views, so it is the layout's root.
   */
  @NonNull
  public final CardView mrCardLayout;

  @NonNull
  public final TextView scheduledDrugDosage;

  @NonNull
  public final AppCompatImageView scheduledDrugPhoto;

  @NonNull
  public final TextView scheduledDrugTitle;

  @NonNull
  public final ProgressBar scheduledProgressBar;

  @NonNull
  public final TextView scheduledTimeText;

  /**
   * Subclasses must pass views in exactly this parameter order, which differs from the order of
   * their mapped slots; _localFieldCount tells the superclass how many observable fields to track.
   */
  protected ItemMedRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adherencePercentage, TextView adherenceTitle, AppCompatImageView confirmIcon,
      CardView imageCardLayout, AppCompatImageView mrArrow, CardView mrCardLayout,
      TextView scheduledDrugDosage, AppCompatImageView scheduledDrugPhoto,
      TextView scheduledDrugTitle, ProgressBar scheduledProgressBar, TextView scheduledTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adherencePercentage = adherencePercentage;
    this.adherenceTitle = adherenceTitle;
    this.confirmIcon = confirmIcon;
    this.imageCardLayout = imageCardLayout;
    this.mrArrow = mrArrow;
    this.mrCardLayout = mrCardLayout;
    this.scheduledDrugDosage = scheduledDrugDosage;
    this.scheduledDrugPhoto = scheduledDrugPhoto;
    this.scheduledDrugTitle = scheduledDrugTitle;
    this.scheduledProgressBar = scheduledProgressBar;
    this.scheduledTimeText = scheduledTimeText;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root may still supply layout
   * parameters without becoming the parent.
   */
  @NonNull
  public static ItemMedRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties every inflate overload to this binding type.
    return ViewDataBinding.<ItemMedRemindersBinding>inflateInternal(inflater, R.layout.item_med_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMedRemindersBinding>inflateInternal(inflater, R.layout.item_med_reminders, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ItemMedRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning an instance of this type for this layout id.
    return (ItemMedRemindersBinding)bind(component, view, R.layout.item_med_reminders);
  }
}
