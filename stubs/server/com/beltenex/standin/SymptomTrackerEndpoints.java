/*
 * Stand-in for the symptom tracker's servers (not the real services): the symptom typeahead, which
 * filters the symptom list in data/symptomtracker/symptoms.json by the query. The cloud store's
 * ts_master and ts_detail buckets are CloudStoreEndpoints' bucket API.
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

public final class SymptomTrackerEndpoints implements StandInServer.Endpoints {

    /** Path of the symptom search base URL (wbmdSearch2BaseUrl) in the LOCAL environment. */
    static final String SEARCH = "/search/v2/";

    @Override
    public void register(StandInServer server) {
        server.handle(SEARCH + "typeahead_symptoms_conditions", this::typeahead);
    }

    private StandInServer.Response typeahead(StandInServer.Request request) {
        String q = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        int count = Integer.parseInt(request.query.getOrDefault("count", "25"));
        JsonArray docs = new JsonArray();
        int found = 0;
        for (JsonElement symptom : JsonParser.parseString(StandInServer.data("symptomtracker/symptoms.json")).getAsJsonArray()) {
            String name = symptom.getAsJsonObject().get("Name").getAsString().toLowerCase(Locale.ROOT);
            if (q.isEmpty() || !(name.startsWith(q) || name.contains(" " + q))) continue;
            if (found++ < count) docs.add(symptom);
        }
        JsonObject symptoms = new JsonObject();
        symptoms.addProperty("code", 0);
        symptoms.add("docs", docs);
        symptoms.add("facets", new JsonObject());
        symptoms.addProperty("numFound", found);
        symptoms.addProperty("start", 0);
        JsonObject query = new JsonObject();
        query.addProperty("cache_2", request.query.getOrDefault("cache_2", ""));
        query.addProperty("q", request.query.getOrDefault("q", ""));
        JsonObject data = new JsonObject();
        data.add("query", query);
        data.add("symptoms", symptoms);
        return CloudStoreEndpoints.answer(data);
    }
}
