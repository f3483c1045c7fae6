/*
 * The innermost level of the pricing answer: Gson reads the Prices array into Price objects, and
 * the list is null when the key is missing.
 */
package com.welrafen.wbmddruginteractions.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The prices of a drug, one a pharmacy.
 */
public class RxPricingData {

    @SerializedName("Prices")
    private List<Price> prices;

    public List<Price> getPrices() {
        return prices;
    }
}
