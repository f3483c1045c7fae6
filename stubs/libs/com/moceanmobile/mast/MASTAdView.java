/*
 * Stand-in for Mocean MAST's MASTAdView (library not served here): an empty view with no ad
 * network behind it. update() reports to the RequestListener that no ad was received; loadAd
 * shows a descriptor it is handed only if that descriptor has content. It holds no web or image
 * view and never shows rich media.
 */
package com.moceanmobile.mast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class MASTAdView extends View {

    public enum LogLevel {
        Error, Debug
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by callers but never read in this stub; MAST sends these parameters with each ad
     * request.
     */
    private final Map<String, String> mAdRequestParameters = new HashMap<>();
    private MASTAdViewDelegate.LogListener mLogListener;
    private MASTAdViewDelegate.RequestListener mRequestListener;
    private MASTAdViewDelegate.RichMediaListener mRichMediaListener;
    private AdDescriptor mAdDescriptor;
    private int mZone;
    private int mUpdateInterval;

    public MASTAdView(Context context) {
        super(context);
    }

    public MASTAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogListener(MASTAdViewDelegate.LogListener listener) {
        mLogListener = listener;
    }

    public void setRequestListener(MASTAdViewDelegate.RequestListener listener) {
        mRequestListener = listener;
    }

    /** Kept only: this view never shows rich media. */
    public void setRichMediaListener(MASTAdViewDelegate.RichMediaListener listener) {
        mRichMediaListener = listener;
    }

    public void setZone(int zone) {
        mZone = zone;
    }

    /** The parameters sent with a request; callers add to this map directly. */
    public Map<String, String> getAdRequestParameters() {
        return mAdRequestParameters;
    }

    /** Seconds between automatic requests; this view makes none, so it is kept only. */
    public void setUpdateInterval(int seconds) {
        mUpdateInterval = seconds;
    }

    public AdDescriptor getAdDescriptor() {
        return mAdDescriptor;
    }

    public WebView getWebView() {
        return null;
    }

    public ImageView getImageView() {
        return null;
    }

    /**
     * Always false in this stub, and showInterstitial only logs; in MAST a view created as an
     * interstitial reports true and shows its ad full-screen.
     */
    public boolean isInterstitial() {
        return false;
    }

    public void showInterstitial() {
        log("No interstitial to show", LogLevel.Debug);
    }

    /** Requests an ad: with no ad network, the request listener is told that none was received. */
    public void update() {
        log("Ad request for zone " + mZone + ": no ad network", LogLevel.Error);
        mHandler.post(() -> {
            if (mRequestListener != null) {
                mRequestListener.onFailedToReceiveAd(this, new Exception("No ad received for zone " + mZone));
            }
        });
    }

    /** Shows an ad already fetched; one with no content counts as not received. */
    public void loadAd(AdDescriptor descriptor) {
        mHandler.post(() -> {
            if (descriptor == null || descriptor.isEmpty()) {
                if (mRequestListener != null) {
                    mRequestListener.onFailedToReceiveAd(this, new Exception("Ad descriptor has no content"));
                }
                return;
            }
            mAdDescriptor = descriptor;
            if (mRequestListener != null) {
                mRequestListener.onReceivedAd(this);
            }
        });
    }

    /** Drops the current ad and any pending report. */
    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mAdDescriptor = null;
    }

    private void log(String message, LogLevel level) {
        if (mLogListener != null) {
            mLogListener.onLogEvent(this, message, level);
        }
    }
}
