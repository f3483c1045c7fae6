/*
 * Groups date formatting, severity mapping and the exact-alarm permission prompt. Dates are stored
 * with the database pattern in UTC. getDateFromISO8601 and getTrackSymptomDateFromString parse
 * that form, and the second turns it into relative text for display. Severity travels as a name
 * (None, Mild, Moderate, Severe) or as an index from 0 to 3, and the helpers convert between those
 * forms and their colors. showPermissionsForAlarmsDialog asks the user and, from API 31, hands off
 * to showPermissionForSchedulingAlarms to open the system settings page.
 */
package com.welrafen.wbmdtracksymptom.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welrafen.wbmdtracksymptom.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object Util {

    /**
     * These uppercase markers are lowercased in the relative-date text after formatting.
     */
    const val PM = "PM"
    const val AM = "AM"

    fun getDefaultDatePatternString(): String {
        return "MMM d, yyyy h:mm aa"
    }

    fun getDatabaseDateFormat(): SimpleDateFormat {
        // The 'Z' is a quoted literal, so no zone is read from the text; the UTC zone set below
        // decides how the digits are read and written. Each call builds a new instance, since
        // SimpleDateFormat is not thread safe.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat
    }

    fun getCompareDayDateFormat(): SimpleDateFormat {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Days are taken in UTC, so two instants count as the same day when they share a UTC date,
        // even if their local dates differ.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat
    }

    fun currentDateToString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val tz = TimeZone.getDefault()
        // This uses the same pattern as the database format but the device zone, so at an offset
        // of -5 its digits run five hours behind currentUTCTimeToString.
        sdf.timeZone = tz
        val date = Date(System.currentTimeMillis())
        return sdf.format(date)
    }

    fun currentUTCTimeToString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val tz = TimeZone.getTimeZone("UTC")
        sdf.timeZone = tz
        return sdf.format(System.currentTimeMillis())
    }

    @Throws(ParseException::class)
    fun getDateFromISO8601(strDateIso: String?): Date? {
        // Gives null both for null input and for text the database pattern rejects; the
        // ParseException is caught and printed, not thrown.
        var date: Date? = null
        try {
            if (strDateIso != null) {
                date = getDatabaseDateFormat().parse(strDateIso)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Returns "Today at 3:05 pm", "Yesterday at …", or the text from wantedFormat. Returns an
     * empty string when parsing fails. Days are compared by YEAR and DAY_OF_YEAR in the device zone.
     */
    fun getTrackSymptomDateFromString(
        stringDate: String,
        wantedFormat: SimpleDateFormat
    ): String {
        // Both calendars use the device zone, so the stored UTC instant is compared by local days.
        val current: Calendar = Calendar.getInstance()
        val startOfDay: Calendar = Calendar.getInstance()
        var stringReturn = ""

        try {
            val date = getDatabaseDateFormat().parse(stringDate)
            startOfDay.time = date

            val timeFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())
            timeFormat.timeZone = TimeZone.getDefault()

            // Lowercased so that 3:05 PM reads 3:05 pm.
            val time = timeFormat.format(date).lowercase(Locale.ROOT)

            val sameYear = current.get(Calendar.YEAR) == startOfDay.get(Calendar.YEAR)
            // Yesterday needs the same year and a DAY_OF_YEAR one lower, e.g. day 60 now and day
            // 59 stored.
            stringReturn =
                if (sameYear && current.get(Calendar.DAY_OF_YEAR) == startOfDay.get(Calendar.DAY_OF_YEAR)) {
                    "Today at $time"
                } else if (sameYear && current.get(Calendar.DAY_OF_YEAR) - startOfDay.get(Calendar.DAY_OF_YEAR) == 1) {
                    "Yesterday at $time"
                } else {
                    // This is the only branch whose text can still hold uppercase AM or PM, coming
                    // from wantedFormat.
                    wantedFormat.format(date)
                }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // contains ignores case but replace does not, so only uppercase AM and PM change; 3:05 PM
        // from wantedFormat becomes 3:05 pm.
        if (stringReturn.contains(AM, ignoreCase = true) ||
            stringReturn.contains(PM, ignoreCase = true)
        ) {

            stringReturn = stringReturn.replace(AM, AM.lowercase(Locale.ROOT))
            stringReturn = stringReturn.replace(PM, PM.lowercase(Locale.ROOT))
        }

        return stringReturn
    }

    fun getSeverityColor(severity: Int, context: Context): Int {
        // blue_200 is the fallback for any severity outside 0 to 3, such as -1.
        var color: Int = ContextCompat.getColor(context, R.color.blue_200)
        when (severity) {
            0 -> color = ContextCompat.getColor(context, R.color.color_gray_radio_button)
            1 -> color = ContextCompat.getColor(context, R.color.color_green_radio_button)
            2 -> color = ContextCompat.getColor(context, R.color.color_orange_radio_button)
            3 -> color = ContextCompat.getColor(context, R.color.color_red_radio_button)
        }
        return color
    }

    fun getSeverityColor(severity: String, context: Context): Int {
        return if (severity.equals("None", ignoreCase = true)) {
            ContextCompat.getColor(context, R.color.color_gray_radio_button)
        } else if (severity.equals("Mild", ignoreCase = true)) {
            ContextCompat.getColor(context, R.color.color_green_radio_button)
        } else if (severity.equals("Moderate", ignoreCase = true)) {
            ContextCompat.getColor(context, R.color.color_orange_radio_button)
        } else if (severity.equals("Severe", ignoreCase = true)) {
            ContextCompat.getColor(context, R.color.color_red_radio_button)
        } else {
            // 0 is the color int for fully transparent and is returned for any name not matched.
            0
        }
    }

    fun getSeverity(severity: String): Int {
        if (severity.equals("None", ignoreCase = true)) {
            return 0
        } else if (severity.equals("Mild", ignoreCase = true)) {
            return 1
        } else if (severity.equals("Moderate", ignoreCase = true)) {
            return 2
        } else if (severity.equals("Severe", ignoreCase = true)) {
            return 3
        } else {
            // An unknown name falls back to 0, the same as None.
            return 0
        }
    }

    fun getSeverityFromInt(severity: Int): String {
        // Inverse of getSeverity for 0 to 3; any other value gives an empty string.
        return when (severity) {
            0 -> "None"
            1 -> "Mild"
            2 -> "Moderate"
            3 -> "Severe"
            else -> ""
        }
    }

    fun generateGUID(): String {
        // A random version 4 UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString()
    }

    fun showPermissionsForAlarmsDialog(context: Context, message: String) {
        try {
            var builder = AlertDialog.Builder(
                context,
                com.beltenex.wbmdrxreminders.R.style.MyAlertDialogStyle
            )
            // Setting message manually and performing action on button click.
            builder.setMessage(message)
                .setNegativeButton(
                    context.getString(android.R.string.cancel)
                ) { dialog, _ ->
                    dialog.cancel()
                }.setPositiveButton(
                    context.getString(com.beltenex.wbmdrxreminders.R.string.settings)
                ) { dialog, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The exact-alarm settings action exists only from API 31 (S), so on older
                        // devices this button just closes the dialog.
                        Util.showPermissionForSchedulingAlarms(context)
                    }
                    dialog.cancel()
                }

            // Touches outside do not dismiss the dialog; the back key still cancels it, because
            // setCancelable keeps its default.
            builder.create().let { dialog ->
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is logged here, so it does not
            // reach the caller.
            Log.e("Util:showPermissionsForAlarmsDialog",
                e.localizedMessage ?: "Exception raised!")
        }
    }

    fun showPermissionForSchedulingAlarms(context: Context) {
        val intent = Intent().apply {
            // Opens the exact-alarm permission screen, and the package URI points it at this app's
            // entry.
            action = android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            data = Uri.fromParts("package", context.packageName, null)
            // SINGLE_TOP reuses the settings activity if it is already on top instead of stacking
            // another.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        context.startActivity(intent)
    }
}
