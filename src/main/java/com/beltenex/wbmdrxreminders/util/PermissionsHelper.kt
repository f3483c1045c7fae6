/*
 * Handles camera permission checks and requests, and builds alert dialogs. The dialogs can send
 * the user to this app's settings page or to the exact-alarm permission screen. Both camera
 * functions force-unwrap their argument. showPermissionDialog only builds and returns a dialog,
 * while showPermissionsForAlarmsDialog shows its dialog itself.
 */
package com.beltenex.wbmdrxreminders.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.beltenex.wbmdrxreminders.R
import kotlin.jvm.JvmStatic

/**
 * Helper class for MR permission scenarios
 */
object PermissionsHelper {

    /** Function that needs to be common to checking the permissions of types
     * @param - Context - context
     * @Returns - True if the permissions are granted
     */
    @JvmStatic
    fun checkPermissions(context: Context?): Boolean {
        // A null context throws here because of the force-unwrap, even though the parameter is
        // nullable.
        val result = ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.CAMERA
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    /** Function that needs to be common to requesting the permissions of types
     * @param - Activity
     */
    @JvmStatic
    fun requestPermissions(activity: Activity?) {
        // Requests only when not yet granted. The request code 1 comes back in the activity's
        // permission result callback.
        if (ActivityCompat.checkSelfPermission(activity!!,
                        Manifest.permission.CAMERA
                ) !=
                PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    1
            )
        }
    }

    @JvmStatic
    fun showPermissionDialog(
            context: Context,
            permission: String
    ): AlertDialog? {
        var alertTitle = ""
        var alertMessage = ""

        // Any other permission string leaves the title and message empty, and the dialog is still
        // built.
        when (permission) {
            "camera" -> {
                alertTitle = context.getString(R.string.alert_camera_permission_title)
                alertMessage = context.getString(R.string.alert_camera_permission)
            }
            "storage" -> {
                alertTitle = context.getString(R.string.alert_storage_permission_title)
                alertMessage = context.getString(R.string.alert_storage_permission)
            }
            "failed storage" -> {
                alertTitle = (context.getString(R.string.alert_storage_failed_permission_title))
                alertMessage = context.getString(R.string.alert_storage_permission)
            }
        }

        // Stays null if building throws, so callers must handle a null return. The dialog is
        // returned unshown.
        var dialog: AlertDialog? = null

        try {
            val builder = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
            builder.setTitle(alertTitle)
                    .setMessage(alertMessage)
                    .setPositiveButton(context.getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.cancel() }
                    .setNegativeButton(context.getString(R.string.settings)) { dialogInterface, _ ->
                        val intent = Intent()
                        // Opens this app's details page in system settings, where the user can
                        // grant the permission by hand.
                        intent.action =
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                        dialogInterface.cancel()
                    }

            dialog = builder.create()
            // The dialog closes only through one of its two buttons.
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return dialog
    }

    fun showPermissionsForAlarmsDialog(context: Context, message: String) {
        // A dialog needs a live activity window. Any other context, or a finishing activity, makes
        // this return without showing anything.
        if (context !is Activity || context.isFinishing()) {
            return
        }

        val builder = AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
                .setMessage(message)
                .setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
                .setPositiveButton(context.getString(R.string.settings)) { dialogInterface, _ ->
                    showPermissionForSchedulingAlarms(context)
                    // Cancels this dialog after the settings screen has been launched.
                    dialogInterface.cancel()
                }

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    fun showPermissionForSchedulingAlarms(context: Context) {
        val intent = Intent();
        // Opens the system screen where the user allows exact alarms for the package named in the
        // URI.
        intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        val uri = Uri.fromParts("package", context.getPackageName(), null)
        intent.data = uri
        // FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second copy when that screen is already on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

}
