/*
 * Turns a JSON array into DrugInteractionInfo objects, one per element and in array order. The
 * parser is a single static method with no state, so it can be called from anywhere.
 */
package com.welrafen.wbmddruginteractions.parsers;

import com.welrafen.wbmddruginteractions.model.DrugInteractionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the interaction service's answers.
 */
public class RxProfileParser {

    /**
     * Each entry of the "data" array is one interaction: SeverityId, Drug1Name, Drug2Name, Effect1,
     * Effect2, Mechanism and, when there is one, Comment. An entry without a severity id throws.
     */
    public static List<DrugInteractionInfo> parseDrugInteractionArray(JSONArray dataArray) throws JSONException {
        List<DrugInteractionInfo> interactions = new ArrayList<>();
        for (int i = 0; i < dataArray.length(); i++) {
            // getJSONObject throws when an element is not an object, so one bad entry fails the
            // whole array instead of being skipped.
            JSONObject item = dataArray.getJSONObject(i);
            // getInt requires SeverityId, but optString falls back to an empty string when a key
            // is missing. Severity is therefore the only mandatory key, and the text fields never
            // come back null.
            interactions.add(new DrugInteractionInfo(item.getInt("SeverityId"),
                    item.optString("Drug1Name"), item.optString("Drug2Name"),
                    item.optString("Effect1"), item.optString("Effect2"),
                    item.optString("Mechanism"), item.optString("Comment")));
        }
        return interactions;
    }
}
