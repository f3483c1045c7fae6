/*
 * Host contract for image picking: camera callbacks, permission requests, launching a chooser for
 * a request code, plus context, activity and title.
 */
package com.welrafen.wbmdcommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

interface IMediaManagerImages {
    fun onCameraReady()
    fun requestCameraPermission(requestCode: Int)
    fun startMediaActivity(createChooser: Intent?, requestImagePick: Int)
    val mediaContext: Context
    val mediaActivity: Activity
    val title: String
}
