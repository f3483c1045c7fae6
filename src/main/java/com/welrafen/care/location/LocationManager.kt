/*
 * Gets the device location for a Compose screen and stores it together with reverse-geocoded
 * address fields. UserLocation checks both location permissions and whether location services are
 * on. It requests permissions when they are missing and shows a settings dialog when they are
 * refused or location is off. Once both hold, getLocation tries the last known fix and falls back
 * to fetchCurrentLocation, which shares the top-level locationProvider and locationCallback with
 * stopLocationUpdate. Every fix passes through updateLocationDetail, which fills address fields
 * asynchronously and then saves the location to SharedPref. UserLocation must assign
 * locationProvider before getLocation, fetchCurrentLocation or stopLocationUpdate run, since
 * reading an unassigned lateinit throws.
 */
package com.welrafen.care.location

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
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
import com.google.android.gms.tasks.Task
import com.welrafen.care.data.models.Location
import com.welrafen.care.ui.view.ApplicationSettingsDialog
import com.welrafen.care.util.SharedPref
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Reassigned on every composition of UserLocation while fetchLocation is true.
 */
lateinit var locationProvider: FusedLocationProviderClient

/**
 * Each call to fetchCurrentLocation removes the updates of the callback it replaces, so only the
 * most recent one runs and stopLocationUpdate removes it.
 */
lateinit var locationCallback: LocationCallback

/**
 * Does nothing while fetchLocation is false. Each composition where permissions and location
 * services are both on calls getLocation again, not only the first one.
 */
@Composable
fun UserLocation(context: Activity, viewModel: LocationViewModel, fetchLocation: MutableState<Boolean>) {
    // check location permissions
    if (fetchLocation.value){
        locationProvider = LocationServices.getFusedLocationProviderClient(context)
        val showPermissionDialog = remember { mutableStateOf(false) }
        // Passed to ApplicationSettingsDialog. True marks missing permissions and false marks
        // location services turned off.
        var isPermissionCheck = false
        val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Every requested permission must be granted, because reduce ANDs the map values. For
        // example, coarse true and fine false gives false, which shows the dialog with
        // isPermissionCheck true.
        val launcherMultiplePermissions = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsMap ->
            if (permissionsMap.values.reduce { acc, next -> acc && next }) {
                if (isLocationEnabled(context)){
                    getLocation(viewModel, context)
                } else {
                    showPermissionDialog.value = true
                    isPermissionCheck = false
                }
            } else {
                showPermissionDialog.value = true
                isPermissionCheck = true
            }
        }
        //check permissions when composable loads
        if (checkPermissions(context)) {
            if (isLocationEnabled(context)) {
                getLocation(viewModel, context)
            } else {
                showPermissionDialog.value = true
                isPermissionCheck = false
            }
        } else {
            isPermissionCheck = true
            // Keyed on Unit, so the permission request launches once while this block stays
            // composed rather than on each recomposition. If no activity can handle the request,
            // the dialog is shown instead.
            LaunchedEffect(Unit) {
                try {
                    launcherMultiplePermissions.launch(locationPermissions)
                } catch (ex: ActivityNotFoundException) {
                    showPermissionDialog.value = true
                }
            }
        }
        // The trailing lambda sets fetchLocation to false, which stops this whole block from
        // composing on the next pass.
        ApplicationSettingsDialog(showPermissionDialog, isPermissionCheck) {
            fetchLocation.value = false
        }
    }
}

private fun getLocation(viewModel: LocationViewModel, context: Context) {
    // A fresh location request starts when the task fails or the last location is null.
    val task: Task<android.location.Location> = locationProvider.getLastLocation()
    task.addOnSuccessListener { location ->
        location?.let {
            // updateLocationDetail returns right away with only the coordinates. The address
            // fields are filled in later on the same object the view model already holds.
            viewModel.setLocation(updateLocationDetail(Location(latitude = it.latitude,longitude = it.longitude), context = context))
        }
        if (location == null) {
            fetchCurrentLocation { current ->
                current?.let {
                    viewModel.setLocation(updateLocationDetail(Location(latitude = it.latitude,longitude = it.longitude), context = context))
                }
            }
        }
    }
    task.addOnFailureListener {
        fetchCurrentLocation { location ->
            location?.let {
                viewModel.setLocation(updateLocationDetail(Location(latitude = it.latitude,longitude = it.longitude), context = context))
            }
        }
    }
}

/**
 * Requests updates at a 30-second interval, hands the first non-empty batch to onFetch and then
 * removes the callback.
 */
fun fetchCurrentLocation(onFetch:(Location?)-> Unit) {
    if (::locationCallback.isInitialized) stopLocationUpdate()
    locationCallback = object :  LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            if (result.locations.isNotEmpty())  {
                // Every location in the batch reaches onFetch. The removal only stops later
                // batches, so a batch of three locations calls onFetch three times.
                for (location in result.locations){
                    val loc = Location(latitude = location.latitude, longitude = location.longitude)
                    onFetch(loc)
                    stopLocationUpdate()
                }
            } else {
                // An empty batch reports null and leaves the updates running.
                onFetch(null)
            }

        }
    }
    // The builder takes the interval in milliseconds, so 30 seconds becomes 30000.
    val mLocationRequest = LocationRequest.Builder(TimeUnit.SECONDS.toMillis(30)).build()
    // Results are delivered on the main looper, so onFetch runs on the main thread.
    locationProvider.requestLocationUpdates(mLocationRequest, locationCallback, Looper.getMainLooper())
}

/**
 * Both lateinit values must already be assigned, because only SecurityException is caught here.
 */
fun stopLocationUpdate(){
    try {
        locationProvider.removeLocationUpdates(locationCallback)
    }catch (ex: SecurityException){
        ex.printStackTrace()
    }
}

/**
 *
 *  look up the address for a lat long
 *
 */
fun Geocoder.getAddress(latitude:Double, longitude:Double, address:(Address?)->Unit) {
    // From API 33 the address arrives asynchronously through the listener; before that the
    // blocking call runs on a background thread and may throw, which is reported as null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // A maximum of 1 asks for at most one address, so the first element is the only candidate.
        // An empty list yields null.
        getFromLocation(latitude,longitude, 1) { addresses ->
            address(addresses.firstOrNull())
        }
    } else {
        // On older versions the address callback runs on this new thread, not on the caller's
        // thread.
        Thread {
            try {
                @Suppress("DEPRECATION")

                val addresses = getFromLocation(latitude,longitude, 1)
                address(addresses?.firstOrNull())
            } catch (ex : Exception) {
                address(null)
            }
        }.start()
    }
}

/**
 * Mutates and returns the same Location. State, city, county and zip arrive only when the geocoder
 * answers. The location is then saved to SharedPref whether or not an address was found.
 */
fun updateLocationDetail(location: Location, context: Context): Location {
    val geocoderIO = Geocoder(context, Locale.getDefault())
    geocoderIO.getAddress(latitude = location.latitude,location.longitude) { address->
        address?.let {
            // Missing address parts are stored as empty strings rather than null.
            location.state =it.getAdminArea()?: ""
            location.city = it.locality ?: ""
            location.county = it.countryName ?: ""
            location.zip = it.postalCode ?: ""
        }?:Log.d("geolocation","location returned null!!")
        SharedPref.saveCurrentLocation(context, location)
    }
    return location
}

private fun isLocationEnabled(context: Context): Boolean {
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // From API 28 a single system flag answers. Earlier, location counts as enabled if either the
    // GPS or the network provider is on.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}

private fun checkPermissions(context: Context): Boolean {
    // Both coarse and fine permission must be granted. Holding only coarse returns false, which
    // leads UserLocation to request permissions.
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        &&
        ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        return true
    }
    return false
}

fun launchSettingsPage(ctx: Context?, isPermissionCheck: Boolean) {
    // A null context does nothing. True opens this app's details page, where permissions are
    // changed, and false opens the location source settings.
    ctx?.let { context ->
        if (isPermissionCheck) {
            startInstalledAppDetailsActivity(context)
        } else {
            launchLocationSettingsPage(context)
        }
    }
}

fun launchLocationSettingsPage(context: Context) {
    try {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    } catch (exception: IllegalStateException) {
        exception.printStackTrace()
    }
}

fun startInstalledAppDetailsActivity(context: Context) {
    // The package: URI points the details screen at this app.
    val packageUri: Uri = Uri.parse("package:${context.packageName}")

    Intent().also { intent ->
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setData(packageUri)
        // NEW_TASK allows starting from a non-Activity context. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }
}
