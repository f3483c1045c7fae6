/*
 * Stand-in for the Google Mobile Ads NativeCustomFormatAd (library not served here). With no ad
 * network none is ever delivered, so nothing implements it.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public interface NativeCustomFormatAd {

    String getCustomFormatId();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    MediaContent getMediaContent();

    void recordImpression();

    void performClick(String assetName);

    void destroy();

    /** Told each native ad a loader delivers. */
    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    /** Told each click on an asset of a native ad. */
    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
