/*
 * Stand-in for the symptom tracker's servers (not the real services): the symptom typeahead, which
 * filters the symptom list in data/symptomtracker/symptoms.json by the query, and the cloud store's
 * ts_master and ts_detail buckets (query, coll, update, delete), kept per signed-in user (the bearer
 * token) for the length of the run.
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SymptomTrackerEndpoints implements StandInServer.Endpoints {

    /** Path of the symptom search base URL (wbmdSearch2BaseUrl) in the LOCAL environment. */
    static final String SEARCH = "/search/v2/";
    /** Path of the cloud store's base URL (papixBaseUrl) in the LOCAL environment. */
    static final String PAPIX = "/papix/api/";
    static final String[] BUCKETS = {"ts_master", "ts_detail"};

    /** user -> bucket -> records, in the order they were added. */
    private final Map<String, Map<String, List<JsonObject>>> store = new HashMap<>();
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        server.handle(SEARCH + "typeahead_symptoms_conditions", this::typeahead);
        for (String bucket : BUCKETS) {
            server.handle(PAPIX + "data/" + bucket + "/query", r -> papi(r, bucket, "query"));
            server.handle(PAPIX + "data/" + bucket + "/coll", r -> papi(r, bucket, "coll"));
            server.handle(PAPIX + "update/" + bucket, r -> papi(r, bucket, "update"));
            server.handle(PAPIX + "delete/" + bucket, r -> papi(r, bucket, "delete"));
        }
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
        return answer(data);
    }

    private synchronized StandInServer.Response papi(StandInServer.Request request, String bucket, String operation) {
        String authorization = request.header("Authorization");
        if (!"POST".equals(request.method) || authorization == null || !authorization.toLowerCase(Locale.ROOT).startsWith("bearer ")
                || authorization.substring(7).trim().isEmpty() || authorization.substring(7).trim().equals("null")) {
            return StandInServer.Response.status(401, "sign in first");
        }
        List<JsonObject> records = store.computeIfAbsent(authorization.substring(7).trim(), u -> new HashMap<>())
                .computeIfAbsent(bucket, b -> new ArrayList<>());
        JsonArray result = new JsonArray();
        if (operation.equals("query")) {
            int count = Integer.parseInt(request.query.getOrDefault("count", "100"));
            for (JsonObject record : records) {
                if (result.size() < count && matches(record, request.body)) result.add(record);
            }
            return answer(result);
        }
        for (JsonElement element : JsonParser.parseString(request.body).getAsJsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            if (operation.equals("coll")) {
                JsonObject record = sent.deepCopy();
                record.addProperty("_id", bucket + "-" + nextId++);
                records.add(record);
                result.add(record.get("_id"));
                continue;
            }
            for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
                JsonObject stored = it.next();
                if (!sameRecord(stored, sent)) continue;
                if (operation.equals("delete")) {
                    it.remove();
                } else {
                    for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                        if (!field.getKey().equals("_id")) stored.add(field.getKey(), field.getValue());
                    }
                }
                result.add(stored.get("_id"));
                break;
            }
        }
        return answer(result);
    }

    /** The same stored record: by its store id when the app knows it, else by the app's GUID. */
    private static boolean sameRecord(JsonObject stored, JsonObject sent) {
        String id = text(sent, "_id");
        if (!id.isEmpty()) return id.equals(text(stored, "_id"));
        return !text(sent, "GUID").isEmpty() && text(sent, "GUID").equalsIgnoreCase(text(stored, "GUID"));
    }

    /** A filter of the form "$filter=field op number" (op: eq, ne, gt, ge, lt, le); no filter keeps all. */
    private static boolean matches(JsonObject record, String body) {
        String filter = body == null ? "" : body.trim();
        if (!filter.startsWith("$filter=")) return true;
        String[] parts = filter.substring(8).trim().split("\\s+");
        if (parts.length != 3) throw new IllegalArgumentException("unsupported filter: " + filter);
        JsonElement field = record.get(parts[0]);
        if (field == null || !field.isJsonPrimitive() || !field.getAsJsonPrimitive().isNumber()) return false;
        int c = Double.compare(field.getAsDouble(), Double.parseDouble(parts[2]));
        switch (parts[1]) {
            case "eq": return c == 0;
            case "ne": return c != 0;
            case "gt": return c > 0;
            case "ge": return c >= 0;
            case "lt": return c < 0;
            case "le": return c <= 0;
            default: throw new IllegalArgumentException("unsupported filter: " + filter);
        }
    }

    private static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static StandInServer.Response answer(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.add("data", data);
        response.addProperty("status", "ok");
        return StandInServer.Response.json(new Gson().toJson(response));
    }
}
