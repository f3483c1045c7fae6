/*
 * Delivers an RxPricing result, or the exception that ended the request.
 */
package com.welrafen.wbmddruginteractions.callbacks;

import com.welrafen.wbmddruginteractions.model.RxPricing;

public interface IPricingReceivedListener {

    void onPricingReceived(RxPricing items);
    void onPricingRequestFailed(Exception e);
}
