/*
 * Stand-in for the Google Mobile Ads AdLoader (library not served here): loads a banner or native
 * ads for one request with no ad network behind it, so each request is answered, on the main
 * thread, with no ad filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdLoader {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AdListener mAdListener;

    private AdLoader(Builder builder) {
        mAdListener = builder.mAdListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        // Every request fails with no fill on a later main-loop turn. The library's AdLoader
        // fetches ads and may call the loaded listeners, which this Builder discards.
        mHandler.post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill"));
            }
        });
    }

    public static final class Builder {
        private AdListener mAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forCustomFormatAd(String customFormatId,
                                         NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
