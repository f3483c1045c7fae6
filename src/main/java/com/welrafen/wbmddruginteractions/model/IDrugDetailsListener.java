/*
 * Success and failure arrive through separate methods, so the implementer handles the raw
 * JSONObject and the error text apart.
 */
package com.welrafen.wbmddruginteractions.model;

import org.json.JSONObject;

/**
 * Callback for a drug detail request: the detail arrives as JSON, a failure as a message.
 */
public interface IDrugDetailsListener {

    void onDrugDetailsFetch(JSONObject response);

    void onDrugDetailsFailed(String message);
}
