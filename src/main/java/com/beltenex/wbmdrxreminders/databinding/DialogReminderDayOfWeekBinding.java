/*
 * Typed binding for the dialog_reminder_day_of_week layout, holding the day list RecyclerView and
 * the TimePicker along with a bindable DayOfWeekDialogViewModel slot. Its inflate and bind
 * factories all resolve to that layout through ViewDataBinding, using the default component unless
 * one is supplied. A subclass fills the views through the constructor and implements setVm.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.viewmodel.DayOfWeekDialogViewModel;

public abstract class DialogReminderDayOfWeekBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final TimePicker timePickerReminder;

  /**
   * Holds the model last given to setVm; getVm returns null until then.
   */
  @Bindable
  protected DayOfWeekDialogViewModel mVm;

  /**
   * Stores the two views passed by the subclass; both references are final.
   */
  protected DialogReminderDayOfWeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dayRecycler, TimePicker timePickerReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayRecycler = dayRecycler;
    this.timePickerReminder = timePickerReminder;
  }

  /**
   * Implementations store the model and schedule the layout's bindings to run again.
   */
  public abstract void setVm(@Nullable DayOfWeekDialogViewModel vm);

  @Nullable
  public DayOfWeekDialogViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the view joins root.
   */
  @NonNull
  public static DialogReminderDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReminderDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReminderDayOfWeekBinding>inflateInternal(inflater, R.layout.dialog_reminder_day_of_week, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReminderDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReminderDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReminderDayOfWeekBinding>inflateInternal(inflater, R.layout.dialog_reminder_day_of_week, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast requires the view to come from this layout.
   */
  public static DialogReminderDayOfWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReminderDayOfWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogReminderDayOfWeekBinding)bind(component, view, R.layout.dialog_reminder_day_of_week);
  }
}
