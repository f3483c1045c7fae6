/*
 * Extends Slide so an entry in a slide list can carry an ad view and a flag that marks it as an
 * ad. The copy constructor copies seven Slide fields, so the ad view stays null and the flag stays
 * false until their setters are called.
 */
package com.beltenex.wbmddrugviewer.model;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.welrafen.wbmddrugscommons.model.Slide;

public class AdvertisableSlide extends Slide {

    private AdManagerAdView mPublisherAdView;
    private boolean mIsAd;

    public AdvertisableSlide() {
    }

    public AdvertisableSlide(Slide slide) {
        label = slide.label;
        graphicUrl = slide.graphicUrl;
        caption = slide.caption;
        longDescription = slide.longDescription;
        altText = slide.altText;
        objectId = slide.objectId;
        name = slide.name;
    }

    public void setPublisherAdView(AdManagerAdView publisherAdView) {
        mPublisherAdView = publisherAdView;
    }

    public AdManagerAdView getPublisherAdView() {
        return mPublisherAdView;
    }

    public void setIsAd(boolean isAd) {
        mIsAd = isAd;
    }

    public boolean getIsAd() {
        return mIsAd;
    }
}
