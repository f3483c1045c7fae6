package com.beltenex.android.activity.healthtools.saved.callbacks

import android.content.Context

/**
 * Counterpart to ILoginCallback; only a Context is passed, with no extras.
 */
interface ILogoutCallback {
    /* gets called when user logged out */
    fun onLoggedOut(context: Context?)
}
