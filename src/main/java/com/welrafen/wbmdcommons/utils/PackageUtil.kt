/*
 * Reads the app's package name from the application context and compares it, ignoring case, with
 * BELTENEX_PACKAGE_NAME; a null name counts as no match.
 */
package com.welrafen.wbmdcommons.utils

import android.content.Context

object PackageUtil {

    const val BELTENEX_PACKAGE_NAME = "com.beltenex.android"

    fun getApplicationPackageName(context: Context): String? {
        return context.applicationContext?.packageName
    }

    fun isBelteNexApp(context: Context): Boolean {
        getApplicationPackageName(context)?.let { packageName ->
            return packageName.equals(BELTENEX_PACKAGE_NAME, true)
        }
        return false
    }
}
