/*
 * Builds a list of ConditionsListItem objects from the data.docs array of a JSON response, one per
 * document that has a ConditionChronicID_s array. Each kept item gets its condition ids, chronic
 * ids and name copied as strings, with ids kept in array order.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionsListParser {
    private JSONObject mJsonObject;

    public ConditionsListParser(JSONObject jsonObject) {
        mJsonObject = jsonObject;
    }

    public List<ConditionsListItem> parse() throws JSONException {
        List<ConditionsListItem> conditionsListItems = new ArrayList<>();

        JSONObject dataObject = mJsonObject.getJSONObject("data");
        JSONArray docs = dataObject.getJSONArray("docs");

        for (int i = 0; i < docs.length(); i++) {

            JSONObject doc = docs.getJSONObject(i);
            ConditionsListItem item = new ConditionsListItem();

            // Condition ids are optional and set on the item only when present, but the item
            // itself is kept only if the chronic-id branch below runs.
            if(doc.has("ConditionID_s")) {
                JSONArray conditionIds = doc.getJSONArray("ConditionID_s");

                ArrayList<String> ids = new ArrayList<>();

                for (int c = 0; c < conditionIds.length(); c++) {
                    ids.add(conditionIds.getString(c));
                }

                item.setConditionIds(ids);
            }

            if(doc.has("ConditionChronicID_s")) {

                JSONArray chronicIds = doc.getJSONArray("ConditionChronicID_s");

                ArrayList<String> cids = new ArrayList<>();

                for (int c = 0; c < chronicIds.length(); c++) {
                    cids.add(chronicIds.getString(c));
                }

                item.setConditionsChronicIds(cids);

                // Name is required once chronic ids exist; a document with ConditionChronicID_s
                // but no Name makes the whole parse throw JSONException.
                String name = doc.getString("Name");

                item.setName(name);

                conditionsListItems.add(item);
            }
        }
        return conditionsListItems;
    }
}
