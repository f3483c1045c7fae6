/*
 * Maps the JSON onto the private Body shape with Gson, then copies its three fields into a new
 * ConditionsResponse.
 */
package com.welrafen.wbmdsymptomchecker.parsers;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.welrafen.wbmdsymptomchecker.interfaces.IConditionsParser;
import com.welrafen.wbmdsymptomchecker.models.Condition;
import com.welrafen.wbmdsymptomchecker.models.Refinement;
import com.welrafen.wbmdsymptomchecker.responses.ConditionsResponse;

/**
 * Reads a conditions body, {"accuracy":0..3,"conditions":[..]}, ranked best first. A body without
 * a conditions array throws.
 */
public class ConditionsParser implements IConditionsParser {

    @Override
    public ConditionsResponse parse(String data) throws Exception {
        Body body = new Gson().fromJson(data, Body.class);
        // Gson yields null for an empty body, which is rejected here along with a body that has no
        // conditions array.
        if (body == null || body.conditions == null) {
            throw new Exception("Invalid conditions response");
        }
        ConditionsResponse response = new ConditionsResponse();
        response.setConditions(body.conditions);
        // A missing refinements array becomes an empty one, so the response never carries null
        // refinements.
        response.setRefinements(body.refinements != null ? body.refinements : new Refinement[0]);
        // An absent accuracy leaves the int at its default 0.
        response.setAccuracy(body.accuracy);
        return response;
    }

    private static class Body {
        @SerializedName("accuracy")
        int accuracy;

        @SerializedName("conditions")
        Condition[] conditions;

        @SerializedName("refinements")
        Refinement[] refinements;
    }
}
