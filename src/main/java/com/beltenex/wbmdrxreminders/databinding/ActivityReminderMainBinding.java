/*
 * Gives typed access to the views of the medication reminder home screen from the
 * activity_reminder_main layout. These are a horizontal date calendar with its title, a scroll
 * area with an illustration and description, the scheduled reminder list, a create-reminder area,
 * two ad containers and a nested banner binding. The inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id, and the component defaults to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies every view through the
 * protected constructor, so all fields are final once the object is built.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding;
import com.beltenex.wbmdrxreminders.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public abstract class ActivityReminderMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adBottomLayout;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final CardView calendarCardView;

  @NonNull
  public final LinearLayout calendarView;

  /**
   * This is not a view but the binding of an included layout. Its root sits inside this screen's
   * hierarchy, and the subclass keeps its rebinding in step with this one.
   */
  @NonNull
  public final EmptyStateYellowBarBinding dontLoseYourRemindersBanner;

  @NonNull
  public final TextView headerMr;

  @NonNull
  public final LinearLayout illustrativeImage;

  @NonNull
  public final ImageView imageMr;

  /**
   * Calendar widget from the horizontal calendar library, used to pick the date shown in the list.
   */
  @NonNull
  public final HorizontalCalendarView mainCalendarView;

  @NonNull
  public final LinearLayout mainCreateReminderLayout;

  @NonNull
  public final TextView mainDateTitle;

  @NonNull
  public final RecyclerView mainScheduledList;

  @NonNull
  public final TextView mrDescription;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters come in alphabetical order by field name. The subclass casts each one from its own
   * slot in the mapped array, so any reordering here must be matched there.
   */
  protected ActivityReminderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adBottomLayout, FrameLayout adContentFrame, CardView calendarCardView,
      LinearLayout calendarView, EmptyStateYellowBarBinding dontLoseYourRemindersBanner,
      TextView headerMr, LinearLayout illustrativeImage, ImageView imageMr,
      HorizontalCalendarView mainCalendarView, LinearLayout mainCreateReminderLayout,
      TextView mainDateTitle, RecyclerView mainScheduledList, TextView mrDescription,
      NestedScrollView scrollView) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 1, for the banner.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBottomLayout = adBottomLayout;
    this.adContentFrame = adContentFrame;
    this.calendarCardView = calendarCardView;
    this.calendarView = calendarView;
    this.dontLoseYourRemindersBanner = dontLoseYourRemindersBanner;
    this.headerMr = headerMr;
    this.illustrativeImage = illustrativeImage;
    this.imageMr = imageMr;
    this.mainCalendarView = mainCalendarView;
    this.mainCreateReminderLayout = mainCreateReminderLayout;
    this.mainDateTitle = mainDateTitle;
    this.mainScheduledList = mainScheduledList;
    this.mrDescription = mrDescription;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityReminderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reminder_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReminderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new root is added to root.
    return ViewDataBinding.<ActivityReminderMainBinding>inflateInternal(inflater, R.layout.activity_reminder_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reminder_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReminderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityReminderMainBinding>inflateInternal(inflater, R.layout.activity_reminder_main, null, false, component);
  }

  public static ActivityReminderMainBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReminderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_reminder_main.
    return (ActivityReminderMainBinding)bind(component, view, R.layout.activity_reminder_main);
  }
}
