/*
 * Stand-in for the Google Mobile Ads AdManagerAdView (library not served here): an empty view with
 * no ad network behind it. Once given a listener it reports that no ad was filled.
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

    /** The listener is told (on the main thread) that the request found no ad. */
    public void setAdListener(AdListener listener) {
        mHandler.removeCallbacksAndMessages(null);
        if (listener != null) {
            mHandler.post(() -> listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill")));
        }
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
