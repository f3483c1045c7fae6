package com.beltenex.adLibrary.adType;

/**
 * An enum that you can use to set the AdType
 */

public enum AdType {
    MoceanSponsorAd("MoceanSponsorAd"),
    MoceanBannerAd("MoceanBannerAd"),
    MoceanInterstitialAd("MoceanInterstitialAd"),
    MoceanSponsorCarouselAd("MoceanSponsorCarouselAd"),
    MoceanDynamicSponsorAd("MoceanDynamicSponsorAd");

    private final String label;

    /**
     * Each label matches its constant name, so toString and name return the same text.
     */
    private AdType(String label){
        this.label = label;

    }
    @Override
    public String toString(){
        return label;
    }
}
