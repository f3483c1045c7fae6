/*
 * Gson unwraps two envelope levels, data and then rxpricing. Either getter returns null when its
 * key is missing, so callers check each step.
 */
package com.welrafen.wbmddruginteractions.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a pricing request (WRX_DRUG_PRICING_URL): {"data": {"rxpricing": {...}}}.
 */
public class PricingResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("rxpricing")
        private RxPricing rxpricing;

        public RxPricing getRxpricing() {
            return rxpricing;
        }
    }
}
