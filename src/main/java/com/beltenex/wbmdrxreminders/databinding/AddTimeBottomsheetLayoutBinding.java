/*
 * Gives callers typed references to the add-time bottom sheet: a time picker, a list of days, and
 * done and cancel texts. Every inflate and bind overload resolves to
 * R.layout.add_time_bottomsheet_layout through ViewDataBinding, and the protected constructor sets
 * the four final fields once. Reading the picked hour and minute, and handling the done and cancel
 * taps, are left to the caller through these references.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenex.wbmdrxreminders.R;

/**
 * Binding for add_time_bottomsheet_layout: the time picker, the days it repeats on, done and cancel.
 */
public abstract class AddTimeBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButtonTime;

  /**
   * Holds only the list view. Its adapter and layout manager must be supplied before any days
   * show.
   */
  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final TextView doneButtonTime;

  /**
   * Holds the platform TimePicker itself. The binding does not bind or observe its hour and
   * minute.
   */
  @NonNull
  public final TimePicker timePickerReminder;

  /**
   * Receives the four views already found in the inflated tree. _localFieldCount is supplied by
   * the subclass.
   */
  protected AddTimeBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButtonTime, RecyclerView dayRecycler, TextView doneButtonTime, TimePicker timePickerReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButtonTime = cancelButtonTime;
    this.dayRecycler = dayRecycler;
    this.doneButtonTime = doneButtonTime;
    this.timePickerReminder = timePickerReminder;
  }

  @NonNull
  public static AddTimeBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddTimeBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the sheet to root. Passing false uses root only for
    // layout parameters.
    return ViewDataBinding.<AddTimeBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.add_time_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddTimeBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddTimeBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root must be given to a container by
    // the caller.
    return ViewDataBinding.<AddTimeBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.add_time_bottomsheet_layout, null, false, component);
  }

  public static AddTimeBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddTimeBottomsheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from add_time_bottomsheet_layout, because the lookup uses
    // that layout id.
    return (AddTimeBottomsheetLayoutBinding)bind(component, view, R.layout.add_time_bottomsheet_layout);
  }
}
