/*
 * Adds nothing to GetPharmaciesForGroupTask: the constructor passes every argument straight to the
 * parent. Sending the request, parsing and calling the listener therefore behave exactly as they
 * do in the parent class.
 */
package com.welrafen.wbmddruginteractions.tasks;

import android.content.Context;
import android.location.Location;

import com.beltenex.wbmddrugviewer.http.HttpRequestObject;
import com.welrafen.wbmddruginteractions.callbacks.IPricingReceivedListener;

/**
 * Sends a drug's pricing request (rolled up by pharmacy group) and reports the prices, each
 * pharmacy's distance from the location set, the same way as a group's pharmacies.
 */
public class GetPricingDetailsForDrugTask extends GetPharmaciesForGroupTask {

    public GetPricingDetailsForDrugTask(Context context, HttpRequestObject requestObject, String drugId, Location location, IPricingReceivedListener pricingListener) {
        super(context, requestObject, drugId, location, pricingListener);
    }
}
