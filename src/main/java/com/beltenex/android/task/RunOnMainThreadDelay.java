/*
 * The sleep runs on the AsyncTask worker, so the caller's thread is not blocked. The activity is
 * checked after the wait, when it may already have begun finishing.
 */
package com.beltenex.android.task;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Waits for the given delay (50ms if negative) on a background thread, then posts the runnable
 * to the activity's UI thread unless the activity is finishing.
 */
public class RunOnMainThreadDelay extends AsyncTask<Void, Void, Void>{

    private Activity mActivity;
    private Runnable mRunnable;
    private long mDelay = 50;
    
    public RunOnMainThreadDelay(Activity activity, Runnable runnable, long delay) {
    	mActivity = activity;
    	mRunnable = runnable;
    	// Negative delays fall back to 50 ms. Zero is kept, so the runnable is posted without
    	// waiting.
    	mDelay = (delay < 0) ? 50 : delay;
    }
    
    @Override
    protected Void doInBackground(Void... params) {
    	try {
    		// An interrupted sleep is ignored, and the runnable is still posted, just earlier.
    		Thread.sleep(mDelay);
    	} catch (InterruptedException e) { }
    	
    	if (mActivity != null && !mActivity.isFinishing() && mRunnable != null) {
    		mActivity.runOnUiThread(mRunnable);
    	}
    	
        return null;
    }
}
