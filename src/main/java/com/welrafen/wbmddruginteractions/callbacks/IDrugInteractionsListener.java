/*
 * Callback pair reporting an interaction request's JSON result or failure message.
 */
package com.welrafen.wbmddruginteractions.callbacks;

import org.json.JSONObject;

public interface IDrugInteractionsListener {

    void onInteractionsReceived(JSONObject items);
    void onInteractionsFailed(String message);
}
