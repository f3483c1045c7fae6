/*
 * Stand-in for the user-data cloud store and the push service (not the real services). The store
 * keeps records per signed-in user (the account the bearer token was issued to) and bucket for the
 * length of the run:
 * - the bucket API under papixBaseUrl: data/{bucket}/query, data/{bucket}/coll, update/{bucket} and
 *   delete/{bucket}, for every bucket (the symptom tracker's ts_master and ts_detail, the medication
 *   reminders' mr, mr_schedule and mr_adherence);
 * - the saved items (WBMD_PAPIX_* links: read, save, save-multiple, update, delete) and the Rx
 *   coupons (rxCouponPapix* links), each a bucket of its own.
 * A query returns the records whose numeric field passes the "$filter=field op number" body; an add
 * gives each record a store id (_id; an Rx coupon's also as papixId, where its parser reads it) and
 * answers the ids in order; update and delete find a record by its _id, else by its GUID. The push
 * service's medreminder call is kept as the user's messages.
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

public final class CloudStoreEndpoints implements StandInServer.Endpoints {

    /** Paths of the LOCAL environment (papixBaseUrl, the WBMD_PAPIX_* and rxCouponPapix* links, WBMD_EMS_PUSH_REQUEST). */
    static final String API = "/papix/api/";
    static final String SAVED = "/papix/";
    static final String COUPONS = "/papix/rx-coupons/";
    static final String PUSH = "/push/ems/medreminder";
    static final String SAVED_BUCKET = "saved";
    static final String COUPON_BUCKET = "rx_coupons";
    static final String PUSH_BUCKET = "push_messages";

    /** user -> bucket -> records, in the order they were added. */
    private final Map<String, Map<String, List<JsonObject>>> store = new HashMap<>();
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        synchronized (this) {
            store.clear();
            nextId = 1;
        }
        server.handle(API + "data/", r -> {
            String[] parts = r.path.substring((API + "data/").length()).split("/");
            if (parts.length != 2) return StandInServer.Response.status(404, "no bucket in " + r.path);
            return bucketCall(r, parts[0], parts[1].equals("coll") ? "add" : parts[1], true);
        });
        server.handle(API + "update/", r -> bucketCall(r, r.path.substring((API + "update/").length()), "update", true));
        server.handle(API + "delete/", r -> bucketCall(r, r.path.substring((API + "delete/").length()), "delete", true));
        server.handle(SAVED + "read", r -> bucketCall(r, SAVED_BUCKET, "query", false));
        server.handle(SAVED + "save-multiple", r -> bucketCall(r, SAVED_BUCKET, "add", false));
        server.handle(SAVED + "save", r -> bucketCall(r, SAVED_BUCKET, "add", false));
        server.handle(SAVED + "update", r -> bucketCall(r, SAVED_BUCKET, "update", false));
        server.handle(SAVED + "delete", r -> bucketCall(r, SAVED_BUCKET, "delete", false));
        server.handle(COUPONS + "query", r -> bucketCall(r, COUPON_BUCKET, "query", false));
        server.handle(COUPONS + "save-multiple", r -> bucketCall(r, COUPON_BUCKET, "add", false));
        server.handle(COUPONS + "update", r -> bucketCall(r, COUPON_BUCKET, "update", false));
        server.handle(COUPONS + "delete", r -> bucketCall(r, COUPON_BUCKET, "delete", false));
        server.handle(PUSH, this::push);
    }

    private synchronized StandInServer.Response bucketCall(StandInServer.Request request, String bucket, String operation, boolean bucketApi) {
        String user = user(request);
        if (!"POST".equals(request.method) || user == null) return StandInServer.Response.status(401, "sign in first");
        List<JsonObject> records = bucket(user, bucket);
        JsonArray result = new JsonArray();
        if (operation.equals("query")) {
            int count = Integer.parseInt(request.query.getOrDefault("count", "1000"));
            for (JsonObject record : records) {
                if (result.size() < count && matches(record, request.body)) result.add(record);
            }
            return answer(result);
        }
        JsonElement sent = JsonParser.parseString(request.body);
        JsonArray items = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        if (!sent.isJsonArray()) items.add(sent);
        for (JsonElement element : items) {
            if (operation.equals("add")) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                record.addProperty("_id", bucket + "-" + nextId++);
                if (bucket.equals(COUPON_BUCKET)) record.add("papixId", record.get("_id"));
                records.add(record);
                result.add(record.get("_id"));
                continue;
            }
            // A delete may name the record by its id alone.
            JsonObject wanted = element.isJsonObject() ? element.getAsJsonObject() : idOnly(element.getAsString());
            for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
                JsonObject stored = it.next();
                if (!sameRecord(stored, wanted)) continue;
                if (operation.equals("delete")) {
                    it.remove();
                } else {
                    for (Map.Entry<String, JsonElement> field : wanted.entrySet()) {
                        if (!field.getKey().equals("_id")) stored.add(field.getKey(), field.getValue());
                    }
                }
                result.add(stored.get("_id"));
                break;
            }
        }
        // The bucket API answers a delete with whether it removed anything.
        if (bucketApi && operation.equals("delete")) {
            JsonObject response = new JsonObject();
            response.addProperty("code", 200);
            response.addProperty("data", result.size() > 0);
            response.addProperty("status", "ok");
            return StandInServer.Response.json(new Gson().toJson(response));
        }
        return answer(result);
    }

    private synchronized StandInServer.Response push(StandInServer.Request request) {
        JsonObject message = JsonParser.parseString(request.body).getAsJsonObject();
        if (request.header("client_id") == null || request.header("enc_data") == null || text(message, "userId").isEmpty()) {
            return StandInServer.Response.status(400, "client_id, enc_data and userId are required");
        }
        bucket(text(message, "userId"), PUSH_BUCKET).add(message);
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("data", true);
        response.addProperty("status", "ok");
        return StandInServer.Response.json(new Gson().toJson(response));
    }

    private List<JsonObject> bucket(String user, String bucket) {
        return store.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(bucket, b -> new ArrayList<>());
    }

    /**
     * The signed-in user: the account the bearer token was issued to (so each sign-in of a user
     * sees the same store), or the token itself when the sign-in stand-in did not issue it; null
     * without one.
     */
    private static String user(StandInServer.Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.toLowerCase(Locale.ROOT).startsWith("bearer ")) return null;
        String token = authorization.substring(7).trim();
        if (token.isEmpty() || token.equals("null")) return null;
        String userId = AccountEndpoints.userIdOf(token);
        return userId != null ? "user " + userId : token;
    }

    private static JsonObject idOnly(String id) {
        JsonObject record = new JsonObject();
        record.addProperty("_id", id);
        return record;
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

    static StandInServer.Response answer(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.add("data", data);
        response.addProperty("status", "ok");
        return StandInServer.Response.json(new Gson().toJson(response));
    }
}
