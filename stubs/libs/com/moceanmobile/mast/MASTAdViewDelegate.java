/* Stand-in for Mocean MAST's MASTAdViewDelegate (library not served here): the callbacks of an ad view. */
package com.moceanmobile.mast;

import android.graphics.Rect;

import java.util.Map;

public interface MASTAdViewDelegate {

    interface LogListener {
        boolean onLogEvent(MASTAdView adView, String message, MASTAdView.LogLevel logLevel);
    }

    interface RequestListener {
        void onFailedToReceiveAd(MASTAdView adView, Exception ex);

        void onReceivedAd(MASTAdView adView);

        /**
         * Never called in this stub; MAST calls it for a third-party ad response.
         */
        void onReceivedThirdPartyRequest(MASTAdView adView, Map<String, String> properties,
                Map<String, String> parameters);
    }

    interface RichMediaListener {
        void onExpanded(MASTAdView adView);

        void onResized(MASTAdView adView, Rect area);

        void onCollapsed(MASTAdView adView);

        boolean onPlayVideo(MASTAdView adView, String url);

        void onEventProcessed(MASTAdView adView, String event);
    }
}
