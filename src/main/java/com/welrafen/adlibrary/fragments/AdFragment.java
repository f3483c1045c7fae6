/*
 * Builds a frame around one ad view, created in onCreateView from the request parceled in the
 * arguments, and starts loading it at once. The view is tied to the fragment: it is resumed in
 * onResume, paused in onPause and destroyed in onDestroyView. Without a request the frame stays
 * empty and adView stays null, so every lifecycle call does nothing. pauseAd and destroyAd are
 * public, so a host can also call them directly.
 */
package com.welrafen.adlibrary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.welrafen.adlibrary.R;
import com.welrafen.adlibrary.callbacks.IAdStateListener;
import com.welrafen.adlibrary.constants.AdTypes;
import com.welrafen.adlibrary.model.AdRequest;
import com.welrafen.adlibrary.utilities.PublishAdViewPreloader;

/**
 * Shows one banner of the older ad library: a plain banner, or an inline one in the sizes of a
 * list row. The state listener hears whether it loaded; it is not kept when the fragment is
 * re-created.
 */
public class AdFragment extends Fragment {

    private static final String ARG_AD_REQUEST = "ad_request";

    private IAdStateListener adStateListener;
    private AdManagerAdView adView;

    public static AdFragment newInstance(AdRequest adRequest, IAdStateListener adStateListener) {
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AD_REQUEST, adRequest);
        fragment.setArguments(args);
        fragment.adStateListener = adStateListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        AdRequest adRequest = getArguments() == null ? null : getArguments().getParcelable(ARG_AD_REQUEST);
        if (adRequest == null) {
            return frame;
        }
        adView = new AdManagerAdView(inflater.getContext());
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Inline requests ask for the same sizes as a preloaded inline banner, and every other
        // type gets a single 320x50 size.
        if (AdTypes.BANNER_INLINE.equals(adRequest.getAdType())) {
            adView.setAdSizes(PublishAdViewPreloader.INLINE_SIZES);
        } else {
            adView.setAdSizes(new AdSize(320, 50));
        }
        adView.setAdListener(new AdListener() {
            // This flag lives inside the listener, so each new view starts over and its first load
            // is reported as a load, not a refresh.
            private boolean loadedOnce;

            @Override
            public void onAdLoaded() {
                if (adStateListener == null) {
                    return;
                }
                // Later loads are the banner refreshing itself.
                if (loadedOnce) {
                    adStateListener.onAdRefresh();
                } else {
                    adStateListener.onAdLoaded();
                }
                loadedOnce = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A failure is passed on without its error and does not reset loadedOnce.
                if (adStateListener != null) {
                    adStateListener.onAdFailedToLoad();
                }
            }
        });
        frame.addView(adView);
        // The targeting is the request's key-values in the order they were set, plus its content
        // URL when there is one.
        adView.loadAd(PublishAdViewPreloader.toAdManagerRequest(adRequest));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        pauseAd();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        destroyAd();
        super.onDestroyView();
    }

    public void pauseAd() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void destroyAd() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field turns later pause, resume and destroy calls into no-ops. This
            // lets onDestroyView run safely after a host has already called destroyAd.
            adView = null;
        }
    }
}
