/*
 * Stand-in for comScore's legacy InstrumentedActivity (the old SDK, not served here): an Activity
 * that tells comScore when it comes to and leaves the foreground.
 */
package com.comscore.instrumentation;

import android.app.Activity;

import com.comscore.analytics.comScore;

public class InstrumentedActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
