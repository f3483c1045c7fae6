/*
 * One callback for every app event; adLoadListener defaults to null, so Kotlin callers may leave
 * it out when there is no request listener.
 */
package com.welrafen.ads

import android.content.Context
import com.welrafen.ads.manager.IAdListener

/**
 * Receives the app events an ad sends (a name and its info, often JSON), with the listener of the
 * request that loaded the ad.
 */
interface IAppEventListener {
    fun onAppEvent(context: Context?, name: String, info: String, adLoadListener: IAdListener? = null)
}
