/*
 * Obtains the device's coarse location once, fills in its address fields with Geocoder, saves it
 * through SharedPref and passes it to LocationViewModel.setLocation. UserLocation is the
 * composable entry: while fetchLocation is true it checks the coarse permission and whether
 * location services are on, asks for the permission when it is missing, and opens
 * ApplicationSettingsDialog when either is refused. getLocation reads the last known fix and falls
 * back to fetchCurrentLocation, which requests updates and removes them once a fix arrives. These
 * functions share the two top-level lateinit fields, so UserLocation must assign locationProvider
 * first.
 */
package com.beltenex.care.location

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location as AndroidLocation
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.beltenex.care.data.models.Location
import com.beltenex.care.ui.view.ApplicationSettingsDialog
import com.beltenex.care.util.SharedPref

import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Set by fetchCurrentLocation and read by stopLocationUpdate; calling stopLocationUpdate before
 * any fetch throws UninitializedPropertyAccessException.
 */
lateinit var locationCallback: LocationCallback
/**
 * Reassigned on each composition while fetchLocation is true; the other functions use whichever
 * client was set last.
 */
lateinit var locationProvider: FusedLocationProviderClient

@Composable
fun UserLocation(context: Activity, viewModel: LocationViewModel, fetchLocation: MutableState<Boolean>) {
    // When fetchLocation turns false, this block leaves composition, so its LaunchedEffects run
    // again the next time it turns true.
    if (fetchLocation.value) {
        locationProvider = LocationServices.getFusedLocationProviderClient(context)
        val isSettingsRequired = remember { mutableStateOf(false) }
        // Selects the settings page: true means the app's details page, false means the location
        // source page. As a plain local it is recomputed on each recomposition, and the branches
        // below give it the same value the callback picks for each case.
        var shouldLaunchSettings = false
        val resultLauncher =
            rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                if (permissions.values.contains(true)) {
                    // Check to see if the GPS is enabled
                    if (isLocationEnabled(context)) {
                        getLocation(viewModel, context)
                    } else {
                        shouldLaunchSettings = false
                        isSettingsRequired.value = true
                    }
                } else {
                    shouldLaunchSettings = true
                    isSettingsRequired.value = true
                }
            }
        // First check to see if permissions are required
        if (checkPermissions(context)) {
            // Check to see if the GPS is enabled
            if (isLocationEnabled(context)) {
                // Get the location once while this block stays composed
                LaunchedEffect(Unit) {
                    getLocation(viewModel, context)
                }
            } else {
                shouldLaunchSettings = false
                isSettingsRequired.value = true
            }
            // Show the permissions picker
        } else {
            shouldLaunchSettings = true
            // Keyed on Unit, so the prompt launches once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                try {
                    resultLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // With no activity to show the prompt, the dialog opens pointing at the app's
                    // details page.
                    isSettingsRequired.value = true
                }
            }
        }

        // Dismissing sets fetchLocation false, which removes this block and the dialog from
        // composition.
        ApplicationSettingsDialog(
            openDialog = isSettingsRequired,
            isPermissionCheck = shouldLaunchSettings,
            onDismiss = remember(fetchLocation) { { fetchLocation.value = false } },
        )
    }
}

/**
 * Tries up to three times, one second apart, to get a location that passes isInvalid(). Attempt 3
 * is passed to setLocation even if it is still invalid: if attempts 1 and 2 are invalid, they
 * schedule attempts 2 and 3, and attempt 3's result is set. A null last location ends the call
 * without setting anything.
 */
private fun getLocation(viewModel: LocationViewModel, context: Context, attempt: Int = 1) {
    locationProvider.lastLocation.addOnSuccessListener { location: AndroidLocation? ->
        location?.let {
            // Attempt to get address (city, state, zip) using Geocoder
            val myLocation =
                Location(
                    latitude = it.latitude,
                    longitude = location.longitude,
                )

            val final = updateLocationDetail(myLocation, context)
            if (final.isInvalid() && attempt < 3) {
                // Each retry is posted to the main looper and starts again from lastLocation.
                Handler(Looper.getMainLooper()).postDelayed({ getLocation(viewModel, context, attempt + 1) }, 1000)
            } else {
                viewModel.setLocation(final)
            }
        }
    }.addOnFailureListener {
        // If reading the last location fails, a fresh fix is requested instead; a null fix sets
        // nothing.
        fetchCurrentLocation { loc ->
            loc?.let {
                val myLocation =
                    Location(
                        latitude = it.latitude,
                        longitude = loc.longitude,
                    )

                val final = updateLocationDetail(myLocation, context)
                if (final.isInvalid() && attempt < 3) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            getLocation(
                                viewModel,
                                context,
                                attempt + 1,
                            )
                        },
                        1000,
                    )
                } else {
                    viewModel.setLocation(final)
                }
            }
        }
    }
}

/**
 * Removes the callback registered by fetchCurrentLocation; a SecurityException is only printed.
 */
fun stopLocationUpdate() {
    // Stop receiving location updates
    try {
        locationProvider.removeLocationUpdates(locationCallback)
    } catch (e: SecurityException) {
        e.printStackTrace()
    }
}

/**
 * Replaces locationCallback with one that passes each reported fix to onFetch and then removes the
 * updates, so one batch is normally delivered; an empty batch yields onFetch(null).
 */
fun fetchCurrentLocation(onFetch: (Location?) -> Unit) {
    locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isNotEmpty()) {
                locationResult.locations.forEach {
                    onFetch(
                        Location(
                            latitude = it.latitude,
                            longitude = it.longitude,
                        ),
                    )
                    stopLocationUpdate()
                }
            } else {
                onFetch(null)
            }
        }
    }
    // The builder takes the update interval in milliseconds, here 30 seconds or 30000 ms, and
    // callbacks run on the main looper.
    val update =
        LocationRequest.Builder(TimeUnit.SECONDS.toMillis(30)).build()
    locationProvider.requestLocationUpdates(update, locationCallback, Looper.getMainLooper())
}

/**
 * Looks up at most one address and passes it to the callback before returning, or passes null when
 * no address is found or the lookup fails.
 */
fun Geocoder.getAddress(
    latitude: Double,
    longitude: Double,
    address: (Address?) -> Unit,
) {
    if (android.os.Build.VERSION.SDK_INT >= 33) {
        // From API 33 the address arrives through a listener on another thread: this waits for
        // it, as the older call below does, so updateLocationDetail returns the filled fields.
        val answered = CountDownLatch(1)
        getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                address(addresses.firstOrNull())
                answered.countDown()
            }

            override fun onError(errorMessage: String?) {
                // A failure is reported as no address, as below.
                address(null)
                answered.countDown()
            }
        })
        // Blocks the calling thread until onGeocode or onError counts the latch down.
        answered.await()
    } else {
        // Before API 33 the lookup is synchronous, and any exception is reported as no address.
        try {
            @Suppress("DEPRECATION")
            val addresses = getFromLocation(latitude, longitude, 1)
            address(addresses?.firstOrNull())
        } catch (e: Exception) {
            address(null)
        }
    }
}

/**
 * Fills the Location's address fields in place, using empty strings for parts the address lacks,
 * and leaves them unchanged when no address is found. The location is saved whether or not the
 * lookup succeeds, and the same instance is returned.
 */
fun updateLocationDetail(location: Location, context: Context): Location {
    Geocoder(context, Locale.getDefault()).apply {
        getAddress(location.latitude, location.longitude) { address ->
            address?.also {
                location.state = it.adminArea ?: ""
                location.city = it.locality ?: ""
                location.county = it.countryName ?: ""
                location.zip = it.postalCode ?: ""
            } ?: run {
                Log.d("geolocation", "location returned null!!")
            }
        }
    }
    SharedPref.saveCurrentLocation(context, location)

    return location
}

private fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isLocationEnabled
}

private fun checkPermissions(context: Context) =
    (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)

fun launchSettingsPage(
    ctx: Context?,
    isPermissionCheck: Boolean,
) {
    // A null context does nothing.
    ctx?.let {
        if (isPermissionCheck) {
            startInstalledAppDetailsActivity(it)
        } else {
            launchLocationSettingsPage(it)
        }
    }
}

fun launchLocationSettingsPage(context: Context) {
    val locationSettingsAction = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    try {
        context.startActivity(Intent(locationSettingsAction))
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

fun startInstalledAppDetailsActivity(context: Context) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // The package URI makes the page show this app's own details.
    intent.data = Uri.parse("package:" + context.packageName)
    // NEW_TASK lets a non-Activity context start the page, while NO_HISTORY and
    // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    context.startActivity(intent)
}
