/*
 * Downloads the first URL's body as a string on a background thread and passes the result, or
 * null, to the listener on the UI thread. A failed fetch is retried up to three times in all, with
 * a sleep after each failure.
 */
package com.beltenex.android.task;

import android.os.AsyncTask;

import com.beltenex.android.util.HttpUtils;

public class GetURLContentsTask extends AsyncTask<String, Double, String> {

    /**
     * Counts failed tries on this instance. The loop stops once the count reaches 3.
     */
    private int mNumberOfTries = 0;
    private long mSleepTimeMilliseconds = 2000; // This will not effect the first try
    private GetURLContentsListener mGetURLContentsListener;

    /**
     * Sets the pause after each failed try, in milliseconds. The default is 2000.
     */
    public void setRetryTime(long xRetryTime) {
        mSleepTimeMilliseconds = xRetryTime;
    }

    @Override
    public String doInBackground(String... url) {

        String toReturn = null;

        try {

            // A null body counts as a failure. With the default delay, three failures mean three
            // fetches and about 6 seconds of sleeping before null is returned.
            while (mNumberOfTries < 3) {

                if (url != null && url.length > 0) {

                    toReturn = HttpUtils.getStringFromUrl(url[0]);

                    if (toReturn != null) {
                        return toReturn;
                    }

                    mNumberOfTries++;

                    try {
                        Thread.sleep(mSleepTimeMilliseconds);
                    } catch (InterruptedException xException) {
                        xException.printStackTrace();
                    }
                } else {
                    // No URL given, nothing to retry
                    break;
                }
            }

        }catch (Exception ex) {
            // Any exception from the fetch ends all retries, and the task returns null because a
            // non-null body would already have been returned.
            ex.printStackTrace();
        }

        return toReturn;
    }

    @Override
    public void onPostExecute(String response) {
        if (mGetURLContentsListener != null) {
            mGetURLContentsListener.onContentsDownloaded(response);
        }
    }

    /**
     * @return the mGetURLContentsListener
     */
    public GetURLContentsListener getGetURLContentsListener() {
        return mGetURLContentsListener;
    }

    /**
     * @param xGetUrlContentsListener the mGetURLContentsListener to set
     */
    public void setGetURLContentsListener(GetURLContentsListener xGetUrlContentsListener) {
        mGetURLContentsListener = xGetUrlContentsListener;
    }

}
