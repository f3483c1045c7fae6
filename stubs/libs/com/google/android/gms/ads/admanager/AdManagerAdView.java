/*
 * Stand-in for the Google Mobile Ads AdManagerAdView (library not served here): an empty view with
 * no ad network behind it. Each request it loads is answered, on the main thread, with no ad
 * filled.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {

    /** The error code of a request that was answered with no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdSize[] mAdSizes = new AdSize[0];
    private String mAdUnitId;
    private AdListener mAdListener;
    private AppEventListener mAppEventListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes != null ? adSizes.clone() : new AdSize[0];
    }

    /** The size of the ad shown; with no ad shown, the first size asked for (or null). */
    public AdSize getAdSize() {
        return mAdSizes.length > 0 ? mAdSizes[0] : null;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * A second call simply replaces the ID here, whereas the SDK throws IllegalStateException when
     * the ad unit ID is set again.
     */
    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public AppEventListener getAppEventListener() {
        return mAppEventListener;
    }

    /** With no ad shown, no ad sends app events. */
    public void setAppEventListener(AppEventListener listener) {
        mAppEventListener = listener;
    }

    /** The listener set when the answer comes is told that the request found no ad. */
    public void loadAd(AdManagerAdRequest request) {
        // Nothing is checked here, whereas the SDK throws IllegalStateException when the ad unit
        // ID or the ad sizes are unset.
        mHandler.post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill"));
            }
        });
    }

    /** No ad is shown, so there is no impression to record. */
    public void recordManualImpression() {
    }

    /** No ad is shown, so there is nothing to pause. */
    public void pause() {
    }

    /** No ad is shown, so there is nothing to resume. */
    public void resume() {
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
