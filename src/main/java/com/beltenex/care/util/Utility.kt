/*
 * Collects standalone helpers for Compose text highlighting, string and date formatting, email
 * validation, opening URLs, checking connectivity, finding the hosting activity, reading the app
 * version, and three ways of measuring distance between latitude/longitude pairs. The functions
 * share no state except the MILES constant: toKm multiplies by it and
 * calculateDistanceUsingHaversineFormula divides by it. updateDistanceInMiles parses "lat,long"
 * strings and hands the numbers to the private careCalculateDistance, which returns miles as a
 * two-decimal string. Several helpers catch failures and fall back to a default such as "0.00",
 * the input text or an empty string.
 */
package com.beltenex.care.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Patterns
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

const val MILES = 1.60934

/**
 * Only the first case-insensitive match gets Medium weight. For example,
 * "Cardiology".highlightString("card") styles indices 0 to 4. An empty highlightText matches and
 * gives a zero-length style at 0.
 */
fun String.highlightString(highlightText: String): AnnotatedString {
    val span = buildAnnotatedString {
        append(this@highlightString)
        if (contains(highlightText, true)) {
            addStyle(
                SpanStyle(fontWeight = FontWeight.Medium),
                indexOf(highlightText, startIndex = 0, ignoreCase = true),
                indexOf(
                    highlightText,
                    startIndex = 0, ignoreCase = true
                ) + highlightText.length
            )
        }

    }
    return span
}


/**
 * Turns a list into a comma-separated string: arrayListOf("a", "b") becomes "[a, b]" and then "a,
 * b". Null gives "", a String passes through with its brackets stripped, and any other type fails
 * the cast with ClassCastException.
 */
fun Any?.toStringFromArray(): String {
    this?.let {
        var value = if(this is ArrayList<*>) {
            this.toString()
        } else {
            this as String
        }

        // Every bracket is removed, including any that appear inside the element texts.
        value = value.replace("[", "")
        value = value.replace("]", "")

        return value.trim()
    } ?: return ""
}

fun String.getFormattedDate(): String {
    // Starts as the input, so a parse exception leaves the caller with the original text.
    var formattedDate = this
    try {
        val simpleDateFormat =
            SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault())
        val dateFormatDate = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getDefault();
        val date = simpleDateFormat.parse(this)
        // A null parse result gives an empty string rather than the input.
        formattedDate = if(date != null) dateFormatDate.format(date) else ""
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return formattedDate
}


/**
 * Multiplies by MILES and rounds down, e.g. 10f becomes 16.0934 and then 16.0.
 */
fun Float.toKm(): Double {
    return floor(this.times(MILES))
}

fun Double.toDecimals(): String {
    val pattern = "0.00"
    // Always gives two decimal places with the default locale's symbols, e.g. 3.14159 gives "3.14"
    // and 2.0 gives "2.00".
    val df = DecimalFormat(pattern)
    return df.format(this).toString()
}

/**
 * The empty check short-circuits before the Android email pattern runs.
 */
fun isValidEmail(email: CharSequence): Boolean = email.toString().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

fun getNewUserNameForReview() : String
{
    val date = Date()
    // The name is "anon_" followed by the current epoch time in milliseconds, so two calls in the
    // same millisecond return the same name.
    val revised_Date = date.time
    return "anon_$revised_Date"
}

fun loadWebView(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW,
        Uri.parse(if (url.startsWith("http")) url else "https://$url")))
}

fun isOnline(context: Context): Boolean {
    try {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Connecting networks count as online as well as connected ones, and any exception is
        // swallowed and reported as false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting)
            return true
    } catch (e: Exception) {}
    return false
}

fun Context.getActivity(): Activity? {
    var context = this
    // Walks down the baseContext chain of wrappers until it reaches an Activity; a context that is
    // not a wrapper ends the loop and returns null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
/**
* Get the distance between the two coordinates. This is using the Pythagoras algorithm on the raw
* coordinate values.
* @param currentLat - First coordinate (lat)
* @param currentLong - First coordinate (lon)
* @param selectedLat - Second coordinate (lat)
* @param selectedLong - Second coordinate (lon)
* @return - The distance formatted with two decimals.
* */

fun calculateDistanceUsingPythagoras(currentLat: Double, currentLong: Double, selectedLat: Double, selectedLong: Double): String {
    // Treats degrees as flat planar units, so the result is in degrees rather than km or miles:
    // (0,0) to (3,4) gives "5.00".
    val distance = sqrt((selectedLat - currentLat).pow(2.0) + (selectedLong - currentLong).pow(2.0)).toDecimals()
    return distance
}

fun calculateDistanceUsingHaversineFormula(currentLat: Double, currentLong: Double, selectedLat: Double, selectedLong: Double): String {
    // Great-circle distance on a 6371 km sphere, and dividing the km result by MILES turns it into
    // miles.
    val earthRadius = 6371.0// KM
    val latDistance = Math.toRadians(selectedLat - currentLat)
    val lonDistance = Math.toRadians(selectedLong - currentLong)
    val a = sin(latDistance / 2).pow(2.0) +
            sin(lonDistance / 2).pow(2.0) *
            cos(Math.toRadians(currentLat)) * cos(Math.toRadians(selectedLat))
    val c = 2 * asin(sqrt(a))
    val result = c * earthRadius
    val distance = (result / MILES).toDecimals()
    return distance
}

fun updateDistanceInMiles(currentLocation: String, geoLocationList: String): String {

    // Both inputs are "lat,long" strings, and an empty one short-circuits to "0.00".
    if (currentLocation.isEmpty() || geoLocationList.isEmpty())
        return "0.00"

    // Parsing runs outside any try, so a non-numeric part throws NumberFormatException to the
    // caller, while a string without exactly two parts falls back to "0.00".
    val currentLocationList: List<Double> =
        currentLocation.split(",").map { it.toDouble() }
    val responseLocationList: List<Double> =
        geoLocationList.split(",").map { it.toDouble() }
    return if(currentLocationList.size == 2 && responseLocationList.size == 2)
    {
        val miles = careCalculateDistance(
            currentLocationList[0],
            currentLocationList[1],
            responseLocationList[0],
            responseLocationList[1]
        )
        if(miles != "null") miles else "0.00"
    } else "0.00"

}

private fun careCalculateDistance(
    pt1Lat: Double,
    pt1Long: Double,
    pt2Lat: Double,
    pt2Long: Double
): String =
    try {
        // Degrees become radians by multiplying with PI/180.
        val radPt1Lat = pt1Lat * (Math.PI / 180)
        val radPt2Lat = pt2Lat * (Math.PI / 180)
        val radPt1Long = pt1Long * (Math.PI / 180)
        val radPt2Long = pt2Long * (Math.PI / 180)

        val deltaLat = radPt2Lat - radPt1Lat
        val deltaLong = radPt2Long - radPt1Long
        val sinLat = sin(deltaLat / 2.0).pow(2.0)
        val sinLong = sin(deltaLong / 2.0).pow(2.0)
        val a = sinLat + (cos(radPt1Lat) * cos(radPt2Lat)) * sinLong
        // The atan2 form of haversine, where b is the central angle in radians.
        val b = 2.0 * atan2(sqrt(a) , sqrt(1 - a))
        // Radius of 6376.5 km expressed in metres; the next line scales back by 0.001 to km and by
        // 0.621371192 to miles.
        val r = 6376.5 * 1000.0
        // Formatted with the default locale to two decimals.
        String.format("%.2f", (b * r * 0.001 * 0.621371192))

    } catch (e: Exception) {
        "0.00"
    }


fun getVersionName(context: Context): String {
    var version = ""
    try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The version stays an empty string when the package lookup throws NameNotFoundException.
        version = pInfo.versionName.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return version
}
