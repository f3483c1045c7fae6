package com.beltenex.android.activity.healthtools.saved.callbacks

import android.content.Context
import android.content.Intent

/**
 * Receives the Context plus an Intent whose extras accompany the sign-in.
 */
interface ILoginCallback {
    /* gets called when user logged in */
    fun onLoggedIn(
        context: Context,
        extras: Intent
    )
}
