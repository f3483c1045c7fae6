/*
 * Registers itself on creation and keeps a weak reference to the most recently started or resumed
 * activity, so that activity is never kept alive.
 */
package com.welrafen.ads.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities so a dialog or a new screen opens from the one in front.
 */
class ActivityProvider(application: Application) : Application.ActivityLifecycleCallbacks {

    private var active: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Null once the activity has been collected, is finishing, or has been destroyed.
     */
    fun getActiveActivity(): Activity? = active?.get()?.takeUnless { it.isFinishing }

    override fun onActivityResumed(activity: Activity) {
        active = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one held, so a late destroy of an older
        // screen keeps the newer one.
        if (active?.get() === activity) active = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Starting also counts, so an activity is known before it resumes.
        active = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
