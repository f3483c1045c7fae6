/*
 * Builds an ad request from page and ad settings and attaches the resulting ad fragment to a
 * container, then lets callers pause or remove it later. The fragment is added under one fixed
 * tag, so removeFragment and pauseAd find it through the FragmentManager rather than through the
 * static field. Request fields come from three sources: the caller's arguments, the AdSettings
 * values, and the device OS release. Each optional field is set only when its value is non-empty.
 * Failures while committing, removing or pausing are logged and not rethrown.
 */
package com.beltenex.wbmddrugviewer.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrafen.adlibrary.callbacks.IAdStateListener;
import com.welrafen.adlibrary.fragments.AdFragment;
import com.welrafen.adlibrary.model.AdRequest;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddrugscommons.ads.AdSettings;

public class AdFragmentLoader {

    private static final String TAG = AdFragmentLoader.class.getSimpleName();
    private static final String AD_FRAGMENT_TAG = "ad_fragment_tag";

    // Ad position IDs
    public static final String AD_POS_BANNER_AD = "1006";
    public static final String AD_POS_INLINE_BANNER_AD = "1030";
    public static final String AD_POS_BRANDSEEKER = "1032";

    // AdFragment Environments
    private static final int PRODUCTION_ADS_ENV = 0;
    private static final int DEV_ADS_ENV = 1;
    private static final int QA_ADS_ENV = 2;

    /**
     * Receives the most recently created fragment; removeFragment and pauseAd do not read it,
     * because they look the fragment up by AD_FRAGMENT_TAG.
     */
    private static AdFragment adFragment;

    /**
     * Does nothing when there is no FragmentManager or the settings say the device is not a phone.
     * Callers that need to add an ad again should call removeFragment first, because every add
     * uses the same tag.
     */
    public static void initializeAdFragment(@Nullable FragmentManager fragmentManager, int containerId, @NonNull String adPositionId, @NonNull String sectionId, @NonNull String pt, @NonNull AdSettings adSettings, @NonNull Context context, @NonNull IAdStateListener listener) {
        if (fragmentManager == null || !adSettings.getIsPhone()) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTransaction == null) {
            return;
        }

        // The ad type is derived from the position id. For example, "1030" gives "BANNER_INLINE",
        // and an unrecognised id such as "9999" falls back to "BANNER".
        AdRequest.AdRequestBuilder adRequestBuilder = new AdRequest.AdRequestBuilder(getAdTypeByPos(adPositionId))
                .sectionId(sectionId)
                .pos(adPositionId);
        // Only environments 0, 1 and 2 are mapped to the matching string; any other value leaves
        // env unset on the builder.
        switch (adSettings.getAdsEnv()) {
            case PRODUCTION_ADS_ENV:
                adRequestBuilder.env("0");
                break;
            case DEV_ADS_ENV:
                adRequestBuilder.env("1");
                break;
            case QA_ADS_ENV:
                adRequestBuilder.env("2");
                break;
        }

        if (adSettings.getContentUrl() != null) {
            adRequestBuilder.contentUrl(adSettings.getContentUrl());
        }

        String val = adSettings.getDrugId();
        if (StringUtil.isNotEmpty(val)) {
            adRequestBuilder.drugId(val);
        }

        if (!StringExtensions.isNullOrEmpty(adSettings.getAppVersion())) {
            adRequestBuilder.mapp(adSettings.getAppVersion());
        }

        if (!StringExtensions.isNullOrEmpty(pt)) {
            adRequestBuilder.pt(pt);
        }

        // tug takes precedence: pug is sent only when tug is empty. For example, tug "" with pug
        // "x" sends pug "x", while tug "a" with pug "x" sends only tug "a".
        val = adSettings.getTug();
        String pugVal = adSettings.getPug();
        if (StringUtil.isNotEmpty(val)) {
            adRequestBuilder.tug(val);
        } else if (StringUtil.isNotEmpty(pugVal)) {
            adRequestBuilder.pug(pugVal);
        }

        adRequestBuilder.os(Build.VERSION.RELEASE);

        adRequestBuilder.ses(adSettings.getAdSession());

        AdRequest adRequest = adRequestBuilder.build();
        adFragment = AdFragment.newInstance(adRequest, listener);
        // An exception from add or commit, such as committing after state has been saved, is
        // logged here instead of reaching the caller.
        try {
            if (adFragment != null) {
                fragmentTransaction.add(containerId, adFragment, AD_FRAGMENT_TAG);
                fragmentTransaction.commit();
            } else {
                Trace.w(TAG, "No ad");
            }
        } catch (Exception e) {
            Trace.e(TAG, e.getMessage());
        }
    }

    /**
     * Destroys the ad before removing its fragment, so that the ad is torn down before the
     * fragment leaves the manager. This is a no-op when no fragment carries the tag.
     */
    public static void removeFragment(@NonNull FragmentManager fragmentManager) {
        try {
            AdFragment adFragment = (AdFragment)fragmentManager.findFragmentByTag(AD_FRAGMENT_TAG);
            if (adFragment == null) {
                return;
            }

            adFragment.destroyAd();
            fragmentManager.beginTransaction().remove(adFragment).commit();
        } catch (Exception e) {
            Trace.e(TAG, e.getMessage());
        }
    }

    /**
     * Pauses the tagged ad if one is present; a missing fragment and any exception are both
     * tolerated.
     */
    public static void pauseAd(@NonNull FragmentManager fragmentManager) {
        try {
            AdFragment adFragment = (AdFragment)fragmentManager.findFragmentByTag(AD_FRAGMENT_TAG);
            if (adFragment != null) {
                adFragment.pauseAd();
            }

        } catch (Exception e) {
            Trace.e(TAG, e.getMessage());
        }
    }

    /**
     * pos must be non-null because equals is called on it; every unknown position maps to
     * "BANNER".
     */
    private static String getAdTypeByPos (String pos) {
        if (pos.equals(AD_POS_BANNER_AD)) {
            return "BANNER";
        } else if (pos.equals(AD_POS_INLINE_BANNER_AD)) {
            return "BANNER_INLINE";
        } else if (pos.equals(AD_POS_BRANDSEEKER)) {
            return "BRANDSEEKER";
        }

        return  "BANNER";
    }
}
