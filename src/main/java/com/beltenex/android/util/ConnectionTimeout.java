/*
 * Runs a watchdog task for a WebView page load. onPreExecute stamps the start time. doInBackground
 * then polls without pause until another thread calls setHasPageFinished(true) or 30 seconds pass.
 * On timeout, onPostExecute calls the handler first and then stops the WebView. The finished flag
 * is the only state shared across threads.
 */
package com.beltenex.android.util;

import android.os.AsyncTask;
import android.text.format.Time;
import android.webkit.WebView;

public class ConnectionTimeout extends AsyncTask<Void, Void, String> {

    private final static String PAGE_LOADED = "PAGE_LOADED";
    private final static String CONNECTION_TIMEOUT = "CONNECTION_TIMEOUT";
    /**
     * 30 * 1000 = 30000 ms, that is 30 seconds.
     */
    private final static long CONNECTION_TIMEOUT_UNIT = 30 * 1000;

    private Time startTime = new Time();
    private Time currentTime = new Time();
    private Boolean loaded = false;
    private WebView webView;
    private String mUrl;
    /**
     * It is volatile because the setter writes it on another thread while the background loop
     * reads it, and the loop must see that write.
     */
    private volatile boolean mHasPageFinished;
    private ITimeOutHandler mTimeOutHandler;

    public ConnectionTimeout(WebView webView, String mUrl, ITimeOutHandler timeOutHandler) {
        this.webView = webView;
        this.mUrl = mUrl;
        mTimeOutHandler = timeOutHandler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        startTime.setToNow();
    }

    @Override
    protected void onPostExecute(String result) {
        // A PAGE_LOADED result does nothing here.
        if(CONNECTION_TIMEOUT.equalsIgnoreCase(result)) {
            if(mTimeOutHandler != null) {
                mTimeOutHandler.onTimeOut(webView, mUrl);
            }
            if(webView != null) {
                webView.stopLoading();
            }
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        while(!loaded) {
            currentTime.setToNow();
            if(!getHasPageFinished()) {
                // toMillis(true) ignores daylight-saving flags. Example: start 10:00:00.000, now
                // 10:00:30.001 gives 30001 > 30000, so it times out, while exactly 30000 keeps
                // waiting.
                if(currentTime.toMillis(true) - startTime.toMillis(true) > CONNECTION_TIMEOUT_UNIT) {
                    return CONNECTION_TIMEOUT;
                }
            }

            if(getHasPageFinished()) {
                loaded = true;
            }
        }

        return PAGE_LOADED;
    }

    public boolean getHasPageFinished() {return mHasPageFinished;}

    public void setHasPageFinished(boolean mHasPageFinished) {
        this.mHasPageFinished = mHasPageFinished;
    }
    public interface ITimeOutHandler {
        public void onTimeOut(WebView webView, String url);
    }
}
