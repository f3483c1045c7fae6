/*
 * One more envelope level: the pricing's own data key, holding RxPricingData. The getter returns
 * null when the key is absent.
 */
package com.welrafen.wbmddruginteractions.model;

import com.google.gson.annotations.SerializedName;

/**
 * A drug's pricing: its prices at the pharmacies near a place.
 */
public class RxPricing {

    @SerializedName("data")
    private RxPricingData data;

    public RxPricingData getData() {
        return data;
    }
}
