/*
 * Logs each lifecycle transition it is registered for through Trace. It also resets the
 * SHOWN_HOME_COUNT integer in the supplied SharedPreferences to 0 on create and again on stop.
 */
package com.beltenex.android.util

import android.content.SharedPreferences

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationLifeCyclerObserver(private val sf: SharedPreferences): LifecycleObserver {
    private val TAG = javaClass.canonicalName

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun logCreate() {
        Trace.d(TAG, "App created")

        sf.edit()
            .putInt("SHOWN_HOME_COUNT", 0)
            .apply()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun logStart() {
        Trace.d(TAG,"App started")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun logResume() {
        Trace.d(TAG, "App resumed")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun logPause() {
        Trace.d(TAG, "App paused")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun logStop() {
        Trace.d(TAG,"App stopped")

        // Resetting on stop as well as on create means the count starts over each time the
        // observed lifecycle goes to the background.
        sf.edit()
            .putInt("SHOWN_HOME_COUNT", 0)
            .apply()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun logDestroy() {
        Trace.d(TAG, "App destroyed")
    }
}
