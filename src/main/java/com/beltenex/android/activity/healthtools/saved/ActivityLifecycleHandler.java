/*
 * Counts the activities that have started but not stopped, and those resumed but not paused, and
 * tells one listener whenever a count leaves zero or returns to it. The handler must be registered
 * with the Application before the first activity starts, or the counts begin low.
 */
package com.beltenex.android.activity.healthtools.saved;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns the callbacks of the app's activities into events of the whole app: started when the
 * first activity starts, stopped when the last one stops, resumed when one resumes while none was
 * resumed, paused when the last resumed one pauses. The resumed event follows the activity's own
 * onResume, so that a screen can still read there whether the app comes back from the background.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    /** What the app does when it comes to or leaves the foreground. */
    public interface LifecycleListener {
        void onApplicationStopped();

        void onApplicationStarted();

        void onApplicationPaused();

        void onApplicationResumed();
    }

    private final LifecycleListener mListener;
    /**
     * Started but not yet stopped. When moving from A to B, B starts (2) before A stops (1), so no
     * stopped event fires between screens.
     */
    private int mStarted;
    /**
     * Resumed but not yet paused. A pauses (0) before B resumes (1), so every screen change fires
     * a paused event and then a resumed event.
     */
    private int mResumed;

    public ActivityLifecycleHandler(LifecycleListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStarted++ == 0 && mListener != null) {
            mListener.onApplicationStarted();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (mResumed++ == 0 && mListener != null) {
            // The count is raised at once, so a second resume before the posted event runs sees a
            // nonzero count and posts nothing more.
            new Handler(Looper.getMainLooper()).post(mListener::onApplicationResumed);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The check for a count above zero keeps the pause or stop of an activity counted before
        // registration from driving a count below zero.
        if (mResumed > 0 && --mResumed == 0 && mListener != null) {
            mListener.onApplicationPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mStarted > 0 && --mStarted == 0 && mListener != null) {
            mListener.onApplicationStopped();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
