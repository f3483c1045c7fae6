/*
 * Stand-in endpoints of the app's start (not the real services): the main search (mobileapp?q=,
 * filtering a small index of drugs, conditions and news by the query), the recommended screenings
 * (the catalogue less what the user marked done, with the user's completed ones, kept per user guid
 * for the run). Data files are in stubs/server/data/app/; the home feed's top stories and RSS feed
 * come from the articles part's endpoints.
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class AppEndpoints implements StandInServer.Endpoints {

    /** Paths, as the LOCAL environment names their bases. */
    static final String SEARCH = "/search/main/mobileapp";
    static final String ALL_SCREENINGS = "/screenings/recommendedscreening/allScreenings";
    static final String UPSERT_SCREENINGS = "/screenings/recommendedscreening/upsertScreeningInfo";

    /** Completed screenings by user guid, then by screening id. */
    private final Map<String, Map<Integer, JsonObject>> completed = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        synchronized (this) {
            completed.clear();
        }
        server.handle(SEARCH, this::search);
        server.handle(ALL_SCREENINGS, this::allScreenings);
        server.handle(UPSERT_SCREENINGS, this::upsertScreenings);
    }

    private StandInServer.Response search(StandInServer.Request request) {
        String query = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.US);
        int count = Integer.parseInt(request.query.getOrDefault("count", "40"));
        JsonObject index = JsonParser.parseString(StandInServer.data("app/search-index.json")).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.add("drug", section(index.getAsJsonArray("drugs"), "title", query, count));
        data.add("cms", section(index.getAsJsonArray("news"), "title", query, count));
        data.add("lookup", section(index.getAsJsonArray("conditions"), "Name", query, count));
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.add("data", data);
        root.addProperty("ver", 1);
        return StandInServer.Response.json(root.toString());
    }

    /** The docs whose name field contains the query (all of them for an empty one), at most count. */
    private static JsonObject section(JsonArray all, String field, String query, int count) {
        JsonArray docs = new JsonArray();
        for (JsonElement e : all) {
            String name = e.getAsJsonObject().get(field).getAsString().toLowerCase(Locale.US);
            if (docs.size() < count && name.contains(query)) docs.add(e);
        }
        JsonObject section = new JsonObject();
        section.addProperty("code", 200);
        section.add("docs", docs);
        section.addProperty("numFound", docs.size());
        section.addProperty("start", 0);
        return section;
    }

    private StandInServer.Response allScreenings(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String guid = body.has("guid") ? body.get("guid").getAsString() : "";
        int maxCompleted = body.has("requestNumOfCompletedItems") ? body.get("requestNumOfCompletedItems").getAsInt() : 10;
        JsonArray active = new JsonArray();
        JsonArray done = new JsonArray();
        synchronized (this) {
            Map<Integer, JsonObject> mine = completed.getOrDefault(guid, Map.of());
            for (JsonElement e : JsonParser.parseString(StandInServer.data("app/screenings.json")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (!mine.containsKey(item.get("screeningId").getAsInt())) active.add(item);
            }
            for (JsonObject item : mine.values()) {
                if (done.size() < maxCompleted) done.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Active", active);
        data.add("Completed", done);
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.add("data", data);
        root.addProperty("status", "success");
        return StandInServer.Response.json(root.toString());
    }

    /** Stores each item under its guid: one with a completion date counts as done, one deleted is not. */
    private StandInServer.Response upsertScreenings(StandInServer.Request request) {
        JsonArray items = JsonParser.parseString(request.body).getAsJsonArray();
        synchronized (this) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String guid = item.has("guid") ? item.get("guid").getAsString() : "";
                if (guid.isEmpty()) return StandInServer.Response.status(400, "no guid");
                Map<Integer, JsonObject> mine = completed.computeIfAbsent(guid, k -> new LinkedHashMap<>());
                int id = item.get("screeningId").getAsInt();
                boolean deleted = item.has("isDeleted") && item.get("isDeleted").getAsInt() == 1;
                String date = item.has("completionDate") ? item.get("completionDate").getAsString() : "";
                if (deleted || date.isEmpty()) {
                    mine.remove(id);
                    continue;
                }
                JsonObject before = mine.get(id);
                if (item.get("_id") == null || item.get("_id").getAsString().isEmpty()) {
                    item.addProperty("_id", before != null ? before.get("_id").getAsString() : UUID.randomUUID().toString());
                }
                item.addProperty("version", before != null ? before.get("version").getAsInt() + 1 : 1);
                mine.put(id, item);
            }
        }
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("data", items.size() + " upserted");
        root.addProperty("status", "success");
        return StandInServer.Response.json(root.toString());
    }
}
