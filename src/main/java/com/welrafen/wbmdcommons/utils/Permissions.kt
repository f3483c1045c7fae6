/*
 * Checks and requests location access, treating either fine or coarse permission as enough. Both
 * request methods do nothing when either is already held, and both request fine then coarse in
 * that order.
 */
package com.welrafen.wbmdcommons.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

object Permissions {

    private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    private const val COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"

    fun isLocationPermissionAvailable(context: Context): Boolean {
        return (ActivityCompat.checkSelfPermission(context, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    fun isLocationPermissionGranted(grantResults: IntArray): Boolean {
        // Relies on that order: true if either of the first two results is granted; fewer than two
        // entries, as after a cancelled request, gives false.
        if (grantResults.size >= 2 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
            || grantResults[1] == PackageManager.PERMISSION_GRANTED)
        ) return true
        return false
    }

    fun requestLocationPermissions(activity: Activity, requestCode: Int) {
        if (!isLocationPermissionAvailable(activity)) {
            ActivityCompat.requestPermissions(activity, arrayOf(FINE_LOCATION, COARSE_LOCATION), requestCode)
        }
    }

    fun requestLocationPermissions(fragment: Fragment, requestCode: Int) {
        val context = fragment.requireContext()

        if (!isLocationPermissionAvailable(context)) {
            fragment.requestPermissions(arrayOf(FINE_LOCATION, COARSE_LOCATION), requestCode)
        }
    }

}
