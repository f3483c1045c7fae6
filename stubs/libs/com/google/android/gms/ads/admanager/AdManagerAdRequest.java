/*
 * Stand-in for the Google Mobile Ads AdManagerAdRequest (library not served here): the custom
 * targeting key-values and content URL of one ad request.
 */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public final class AdManagerAdRequest {

    private final Bundle mCustomTargeting;
    private final String mContentUrl;

    private AdManagerAdRequest(Builder builder) {
        mCustomTargeting = new Bundle(builder.mCustomTargeting);
        mContentUrl = builder.mContentUrl;
    }

    public Bundle getCustomTargeting() {
        return new Bundle(mCustomTargeting);
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    /**
     * Unlike the library's builder, this one has no keyword or list-valued targeting methods.
     */
    public static final class Builder {
        private final Bundle mCustomTargeting = new Bundle();
        private String mContentUrl;

        public Builder addCustomTargeting(String key, String value) {
            mCustomTargeting.putString(key, value);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
