/*
 * Handles the location permission and the lookup of the user's place through one shared, stateless
 * instance. getUserCurrentLocation is gated by checkLocationPermission. It reads the fused
 * client's last known position, geocodes it, and passes the result to either the success or the
 * error callback.
 */
package com.beltenex.wbmdallergytracker.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.UserLocation

import java.util.Locale

/**
 * The location permission and the device's place: asks for the permission, sends the user to the
 * app's settings once it can no longer be asked for, and turns the last known position into a
 * place with a zip code.
 */
class PermissionsUtil private constructor() {

    companion object {
        /**
         * Created eagerly with the companion, and the private constructor keeps it the only
         * instance.
         */
        private val instance = PermissionsUtil()

        fun getInstance(): PermissionsUtil = instance
    }

    /**
     * Either the fine or the coarse location permission is enough.
     */
    fun checkLocationPermission(context: Context): Boolean {
        // Coarse alone passes too, so the position may be approximate.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult with this request code.
     */
    fun requestLocationPermissions(activity: Activity, requestCode: Int) {
        // Asking for both lets the system offer a precise or an approximate choice, and either
        // grant satisfies checkLocationPermission.
        ActivityCompat.requestPermissions(activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), requestCode)
    }

    /**
     * Asks the user to allow the location in the app's settings; Settings opens them.
     */
    fun showPermissionSettingsDialog(activity: Activity): AlertDialog? {
        // Returned without being shown, so the caller decides when to show it.
        return AlertDialog.Builder(activity)
                .setMessage(R.string.location_permission_settings_message)
                .setPositiveButton(R.string.settings) { dialog, _ ->
                    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)))
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
    }

    /**
     * The last known position, as a device location with the city, state and zip code found for
     * it; onError when there is no permission, no position or no zip code for it.
     */
    @SuppressLint("MissingPermission")
    fun getUserCurrentLocation(activity: Activity, client: FusedLocationProviderClient,
                               onSuccess: (UserLocation) -> Unit, onError: () -> Unit) {
        // Checked here because the call below is made with the missing-permission lint check
        // suppressed.
        if (!checkLocationPermission(activity)) {
            onError()
            return
        }
        // The listeners are tied to the activity, so they are removed when it stops and may then
        // never fire.
        client.lastLocation.addOnSuccessListener(activity) { location ->
            val address = location?.let {
                // Any exception from geocoding is treated as no address, which leads to onError.
                try {
                    // Locale.US sets the language of the returned fields, and only the first match
                    // is used.
                    Geocoder(activity, Locale.US).getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()
                } catch (e: Exception) {
                    null
                }
            }
            // A null location, a failed or empty lookup, and a missing zip code all lead to
            // onError.
            if (address?.postalCode.isNullOrEmpty()) {
                onError()
            } else {
                // The locality and adminArea may be null; only the zip code is required.
                onSuccess(UserLocation(address?.locality, address?.adminArea, address?.postalCode, isDeviceLocation = true))
            }
        }.addOnFailureListener(activity) { onError() }
    }
}
