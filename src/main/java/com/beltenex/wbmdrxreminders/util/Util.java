/*
 * Static helpers used across the reminders app, with no instance state. They cover several groups:
 * UI tweaks (text color, soft keyboard, toast, scaled icon), number and flag conversions for
 * stored values, a network check, analytics logging, and ordering and de-duplication of Time
 * reminders. Environment, session and app version strings go through one private save/read pair
 * backed by the default SharedPreferences. The static snackbar field is only read here, by
 * dismissSnackBar. The sorting helpers sort the caller's list in place and return a new list
 * holding the same elements.
 */
package com.beltenex.wbmdrxreminders.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.Time;
import com.beltenex.wbmdsimullytics.routers.FirebaseRouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Util {

    private static final String SETTING_APP_VERSION_TYPE_KEY = "wbmd_app_version";
    private static final String SETTING_ENV_TYPE_KEY = "wbmd_env";
    private static final String SETTING_SES_TYPE_KEY = "wbmd_ses";
    private static Snackbar mSnackBar;

    /**
     * A true flag gives black text and a false flag gives the webmdblue color; a null Boolean
     * throws NullPointerException on unboxing.
     */
    public static void changeTextColor (Context context, TextView textView, Boolean morningStatus) {
        if (morningStatus) {
            textView.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.webmdblue));
        }
    }


    /**
     * Falls back to an empty string, not null, when the package lookup fails, after printing and
     * tracing the error.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Trace.d("ContentValues", e.getMessage());
        }
        return versionName;
    }

    /**
     * Does nothing when no view in the activity has focus, because the hide call needs a window
     * token from a focused view.
     */
    public static void closeKeyboard(Activity activity)
    {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads focus from the dialog because a dialog has its own window, and takes the input service
     * from the activity.
     */
    public static void closeKeyboardForDialog(Dialog dialog, Activity activity)
    {
        // Check if no view has focus:
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, and the call is skipped when nothing
     * has focus.
     */
    public static void openKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if( view != null) {
            InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService( activity.INPUT_METHOD_SERVICE);
            inputMgr.showSoftInput(view, inputMgr.SHOW_IMPLICIT);
        }
    }

    public static void openKeyboardForDialog(Dialog dialog, Activity activity) {
        View view = dialog.getCurrentFocus();
        if( view != null) {
            InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService( activity.INPUT_METHOD_SERVICE);
            inputMgr.showSoftInput(view, inputMgr.SHOW_IMPLICIT);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps only the low 32 bits, so out-of-range values wrap, e.g. 4294967297L becomes 1.
     */
    public static int convertLongToInt(long value) {
        return Long.valueOf(value).intValue();
    }

    public static int convertBooleanToInt(Boolean status) {
        return (status ? 1 : 0);
    }

    /**
     * Only exactly 1 maps to true, so a stored 2 or -1 reads as false.
     */
    public static Boolean convertIntToBoolean(int status) {
        return (status == 1);
    }

    /**
     * Left-pads the binary form to at least 8 digits, e.g. 5 gives "101", then 5 zeros are added
     * to make "00000101". Values above 255 come back longer and unpadded, and negatives give 32
     * digits.
     */
    public static String convertIntToBinary(Integer frequency) {
        String binaryString = Integer.toBinaryString(frequency);
        final int bitsNeeded = 8;
        int leadingZeroes = bitsNeeded - binaryString.length();

        if(leadingZeroes > 0){
            for(int i = 0; i < leadingZeroes; i++){
                binaryString = "0" + binaryString;
            }
        }

        return binaryString;
    }

    /**
     * Inverse of convertIntToBinary for 0..255: null or empty gives 0, "00000101" gives 5, and
     * non-binary text throws NumberFormatException.
     */
    public static Integer convertBinaryToInt(String frequencyString) {
        if(StringExtensions.isNullOrEmpty(frequencyString)) {
            return 0;
        } else {
            return Integer.parseInt(frequencyString,2);
        }
    }

    /**
     * Checks for an active Wi-Fi or mobile network connection
     */
    public static boolean checkInternet(Context context) {
        // Returns false when there is no active network or when its type is neither Wi-Fi nor
        // mobile, e.g. Ethernet.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs a Reminder Event to Analytics
     */
    public static void sendMedReminderEvent(Context context, String label) {
        // Sends the OS release and the local time as "MM/dd HH:mm:ss" with the event. The label
        // gets an "mrd_" prefix, so "taken" is sent as "mrd_taken".
        String oos = Build.VERSION.RELEASE;
        String ageFormat = "MM/dd HH:mm:ss";
        String time = new SimpleDateFormat(ageFormat, Locale.getDefault()).format(new Date());
        Bundle bundle = new Bundle();
        bundle.putString("os", oos);
        bundle.putString("time", time);
        String eventName = "mrd_" + label;
        // Log it
        FirebaseRouter firebaseRouter = new FirebaseRouter(context);
        firebaseRouter.routeEvent(eventName, bundle);

        Log.d("alarm",label);
    }

    /**
     * Orders by the start minute of the day, then by lowercase drug name. Returns an empty list if
     * either the helper or the input is null.
     */
    public static List<Time> sortRemindersAlphabeticalyAndByTime(Context context, List<Time> allReminders) {

        final ReminderSQLHelper sqlHelper = ReminderSQLHelper.getInstance(context);
        final List<Time> remindersList = new ArrayList<>();

        if (sqlHelper != null && allReminders != null) {
            Collections.sort(allReminders, new Comparator<Time>() {
                public int compare(Time t1, Time t2) {
                    int t1MinOfDay = t1.getStartDate().getMinuteOfDay();
                    int t2MinOfDay = t2.getStartDate().getMinuteOfDay();
                    // Subtracting is enough here since minute-of-day values are small, e.g. 08:30
                    // (510) minus 09:00 (540) gives -30, so 08:30 sorts first.
                    int minutesDifference = t1MinOfDay - t2MinOfDay;
                    if (minutesDifference != 0) {
                        return minutesDifference;
                    } else {
                        // Only tied times reach this branch, and each such comparison makes two
                        // database lookups to fetch the drug names.
                        String t1DrugName = sqlHelper.getReminderByReminderId(t1.getReminderId()).getDrugName().toLowerCase();
                        String t2DrugName = sqlHelper.getReminderByReminderId(t2.getReminderId()).getDrugName().toLowerCase();
                        return t1DrugName.compareTo(t2DrugName);
                    }
                }
            });
            remindersList.addAll(allReminders);
        }

        return remindersList;
    }

    /**
     * Sorts oldest update first by comparing the dates parsed from each update-date value; a null
     * input yields an empty list.
     */
    public static List<Time> sortRemindersByUpdateDate(List<Time> allReminders) {
        List<Time> remindersList = new ArrayList<>();

        if (allReminders != null) {
            Collections.sort(allReminders, new Comparator<Time>() {
                public int compare(Time t1, Time t2) {
                    return t1.getDate(t1.getUpdateDate()).compareTo(t2.getDate(t2.getUpdateDate()));
                }
            });
            remindersList.addAll(allReminders);
        }

        return remindersList;
    }

    /**
     * Checks if there is more than one alarm set for the same time
     * @param allReminders List of reminders to check
     * @param time Time to check
     * @return true if there is more than one alarm for the same time, false if there is not
     */
    public static boolean isMultipleAlarmsForSameTime(List<Time> allReminders, Time time) {
        // Matches on the formatted time string, ignoring case. If time is itself in the list it
        // matches once, so true means at least one other entry shares its time, e.g. 08:00, 08:00,
        // 09:00 checked with 08:00 counts 2.
        List<String> timeList = new ArrayList<>();
        if (allReminders != null) {
            for (Time t : allReminders) {
                if (CalendarUtil.formatTimeString(t).equalsIgnoreCase(CalendarUtil.formatTimeString(time))) {
                    timeList.add(CalendarUtil.formatTimeString(time));
                }
            }
        }

        return timeList.size() > 1;
    }

    /**
     * Filters a list of reminders and removes reminders with the same time - used to get a list of unique times for setup alarms
     * @param allReminders List of reminders to set
     * @return A list with distinct times
     */
    public static List<Time> getDistinctTimesToSetForAlarm(List<Time> allReminders) {
        // Keeps the first Time for each formatted time and keeps input order, e.g. 08:00(a),
        // 09:00, 08:00(b) gives 08:00(a), 09:00. A null list throws here because there is no null
        // check.
        Set<String> seenTimeStamps = new HashSet<>();
        List<Time> distinctTimesToSet = new ArrayList<>();
        for (Time time : allReminders) {
            String formattedTime = CalendarUtil.formatTimeString(time);

            if (!seenTimeStamps.contains(formattedTime)) {
                seenTimeStamps.add(formattedTime);
                distinctTimesToSet.add(time);
            }
        }

        return distinctTimesToSet;
    }

    /**
     * Dismisses only a snackbar that exists and is currently shown.
     */
    public static void dismissSnackBar() {
        if(mSnackBar != null && mSnackBar.isShown()) mSnackBar.dismiss();
    }
    /**
     * Environment, session and app version are each stored as a string under its own key in the
     * default preferences.
     */
    public static void setEnvironment(Context context, String env) {
        saveSetting(context, SETTING_ENV_TYPE_KEY, env);
    }

    public static String getEnvironment(Context context) {
        return getSetting(context, SETTING_ENV_TYPE_KEY);
    }

    public static void setSession(Context context, String session) {
        saveSetting(context, SETTING_SES_TYPE_KEY, session);
    }

    public static String getSession(Context context) {
        return getSetting(context, SETTING_SES_TYPE_KEY);
    }

    /**
     * The value given here is stored under the app-version key, whatever the parameter is called.
     */
    public static void setAppVersion(Context context, String session) {
        saveSetting(context, SETTING_APP_VERSION_TYPE_KEY, session);
    }

    public static String getAppVersion(Context context) {
        return getSetting(context, SETTING_APP_VERSION_TYPE_KEY);
    }

    /**
     * A null context makes this a silent no-op. apply() updates the in-memory preferences at once
     * and writes to disk in the background.
     */
    private static void saveSetting(Context context, String settingType, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    editor.putString(settingType, value);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Returns null both for a null context and for a key that was never saved.
     */
    private static String getSetting(Context context, String logTypeKey) {

        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (sharedPreferences != null) {
                return sharedPreferences.getString(logTypeKey, null);
            }
        }

        return null;
    }

    /**
     * Assumes ic_close is a BitmapDrawable, so any other drawable type throws ClassCastException.
     * The bitmap is scaled to 40x40 pixels with filtering.
     */
    public static Drawable getCancelDrawable(Context context) {
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_close)).getBitmap();
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, 40, 40, true));
    }
}
