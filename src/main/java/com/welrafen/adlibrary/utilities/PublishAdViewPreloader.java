/*
 * Holds the ad view setup shared by inline banners. preLoadInlineAd creates a view and starts
 * loading it before any row exists. toAdManagerRequest turns a request's key-values into the ad
 * server request that AdFragment also uses. Both routes use INLINE_SIZES for inline ads, so a
 * preloaded inline banner and one built by the fragment ask for the same sizes.
 */
package com.welrafen.adlibrary.utilities;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.welrafen.adlibrary.R;
import com.welrafen.adlibrary.model.AdRequest;

import java.util.Map;

/**
 * Starts loading an inline banner before its list row is shown, so the row can take a loaded ad.
 */
public class PublishAdViewPreloader {

    /** The sizes an inline banner may come in. */
    public static final AdSize[] INLINE_SIZES = {new AdSize(300, 250), new AdSize(320, 50), new AdSize(300, 50)};

    /**
     * The view starts loading at once with the builder's targeting. The ad SDK takes no location,
     * so the location is not sent. adListener may be null and set on the view later.
     */
    public static AdManagerAdView preLoadInlineAd(Context context, Location location, AdRequest.AdRequestBuilder builder,
                                                  AdListener adListener) {
        // The request is built once here, so later changes to the builder do not reach this view's
        // request.
        AdRequest adRequest = builder.build();
        AdManagerAdView adView = new AdManagerAdView(context);
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        adView.setAdSizes(INLINE_SIZES);
        if (adListener != null) {
            adView.setAdListener(adListener);
        }
        adView.loadAd(toAdManagerRequest(adRequest));
        return adView;
    }

    /**
     * The request's key-values as ad server custom targeting.
     */
    public static AdManagerAdRequest toAdManagerRequest(AdRequest adRequest) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // Each key-value becomes one custom targeting pair, in the order it was set. Values that
        // went through the builder are never null here.
        for (Map.Entry<String, String> entry : adRequest.getParameters().entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
        if (adRequest.getContentUrl() != null) {
            builder.setContentUrl(adRequest.getContentUrl());
        }
        return builder.build();
    }
}
