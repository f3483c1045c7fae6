/*
 * Shared helpers for the reminder screens. They build a scaled close icon, launch the photo picker
 * for a chosen medication, check whether any weekday is enabled in a day list, and produce a
 * default schedule with all seven days enabled. The methods hold no state and are independent of
 * one another.
 */
package com.beltenex.wbmdrxreminders.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.welrafen.wbmddrugscommons.model.Slide;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.constants.ReqResConstants;
import com.beltenex.wbmdrxreminders.db.DBConstants;
import com.beltenex.wbmdrxreminders.model.DayOfWeek;
import com.beltenex.wbmdrxreminders.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityHelper {

    /**
     * Both SDK branches do the same thing: they scale the ic_close bitmap to 40x40 pixels with
     * filtering. The resource must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public static Drawable getCancelDrawable(Context mContext) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_close)).getBitmap();
            drawable = new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));

        } else {
            Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_close)).getBitmap();
            drawable = new BitmapDrawable(mContext.getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));

        }
        return drawable;
    }

    /**
     * Without a selected medication (medId null) only a toast is shown. Otherwise the picker's
     * result comes back to the activity's onActivityResult under IMAGE_PICKER_REQUEST.
     */
    public static void handlePhotoPickerClicked(Activity activity, String medId, ArrayList<Slide> photos) {
        if (medId != null) {
            Intent i = new Intent(activity, ReminderSelectPhotoActivity.class);
            i.putExtra("photos",photos);
            activity.startActivityForResult(i, ReqResConstants.IMAGE_PICKER_REQUEST);
        } else {
            Util.showToast(activity,activity.getString(R.string.please_select_a_medication));
        }
    }

    /**
     * Returns true if at least one entry equals DBConstants.ENABLED; an empty list returns false.
     * The loop does not stop early, so every entry is checked.
     */
    public static boolean checkOneOrMoreDaysSelected(List<DayOfWeek> dayOfWeekList) {
        boolean isDaySelected = false;
        for (DayOfWeek day : dayOfWeekList) {
            if (day.getIsEnabled() == DBConstants.ENABLED) {
                isDaySelected = true;
            }
        }
        return isDaySelected;
    }

    /**
     * Returns seven new entries in Calendar order from Sunday to Saturday, each with isEnabled set
     * to 1.
     */
    public static List<DayOfWeek> setDefaultDays() {
        List<DayOfWeek> dayOfWeeks = new ArrayList<>();
        DayOfWeek dayOfWeek = new DayOfWeek();
        dayOfWeek.setDayOfWeek(Calendar.SUNDAY);
        dayOfWeek.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek);

        DayOfWeek dayOfWeek2 = new DayOfWeek();
        dayOfWeek2.setDayOfWeek(Calendar.MONDAY);
        dayOfWeek2.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek2);

        DayOfWeek dayOfWeek3 = new DayOfWeek();
        dayOfWeek3.setDayOfWeek(Calendar.TUESDAY);
        dayOfWeek3.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek3);

        DayOfWeek dayOfWeek4 = new DayOfWeek();
        dayOfWeek4.setDayOfWeek(Calendar.WEDNESDAY);
        dayOfWeek4.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek4);

        DayOfWeek dayOfWeek5 = new DayOfWeek();
        dayOfWeek5.setDayOfWeek(Calendar.THURSDAY);
        dayOfWeek5.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek5);

        DayOfWeek dayOfWeek6 = new DayOfWeek();
        dayOfWeek6.setDayOfWeek(Calendar.FRIDAY);
        dayOfWeek6.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek6);

        DayOfWeek dayOfWeek7 = new DayOfWeek();
        dayOfWeek7.setDayOfWeek(Calendar.SATURDAY);
        dayOfWeek7.setIsEnabled(1);
        dayOfWeeks.add(dayOfWeek7);
        return dayOfWeeks;
    }
}
