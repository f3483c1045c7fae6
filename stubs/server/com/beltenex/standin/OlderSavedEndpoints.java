/*
 * Stand-in endpoints of the saved items of the app's older screens (not the real service), reached
 * under /directory/hosts/www.healthsite.example/ (the LOCAL environment's lhdFixedHostsLink): the
 * PAPI feeds api/papi/feed/appdata/<feed> (conditions, drug_cabinet, first_aid, testsproc, glossary,
 * bookmark, hlth_contacts), where a POST of the app's form (targetobjtype, targetobjid, datagroup
 * and key/value pairs) saves an item and answers its new instance id, and a GET lists the feed's
 * items, one AppData entry per item with a row per key/value pair; and api/papi/feed/delete/[feed],
 * where a POST of ids=<instance ids, comma-separated> removes those items. Each user signed in with
 * the older start's session cookie (OlderStartEndpoints) has a store of their own, kept for the run.
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class OlderSavedEndpoints implements StandInServer.Endpoints {

    private static final String PAPI = "/directory/hosts/www.healthsite.example/api/papi/feed/";

    /** One saved item: its feed (app id), target and key/value pairs, in the order sent. */
    private static final class Item {
        String instanceId, appId, type = "", target = "", dataGroup = "";
        final List<String[]> pairs = new ArrayList<>();
    }

    private final AtomicLong ids = new AtomicLong(700001);
    /** The saved items of each user (by email), oldest first. */
    private final Map<String, List<Item>> store = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        server.handle(PAPI + "appdata/", this::appData);
        server.handle(PAPI + "delete/", this::delete);
    }

    /** GET: the feed's items; POST: saves one, answering {"StatusCode":1,"Data":{"instanceid":...}}. */
    private StandInServer.Response appData(StandInServer.Request request) {
        List<Item> items = items(request);
        if (items == null) return StandInServer.Response.status(401, "not signed in");
        String feed = request.path.substring((PAPI + "appdata/").length());
        if (request.method.equals("GET")) {
            JsonArray appData = new JsonArray();
            synchronized (items) {
                for (Item item : items) {
                    if (item.appId.equalsIgnoreCase(feed)) appData.add(entry(item));
                }
            }
            JsonObject data = new JsonObject();
            data.add("AppData", appData);
            return answer(1, data);
        }
        Item item = new Item();
        item.appId = feed;
        String key = null;
        for (String pair : request.body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            switch (name) {
                case "targetobjtype": item.type = value; break;
                case "targetobjid": item.target = value; break;
                case "datagroup": item.dataGroup = value; break;
                case "key": key = value; break;
                case "value": if (key != null) item.pairs.add(new String[]{key, value}); key = null; break;
                default: break;
            }
        }
        synchronized (items) {
            // The same target saved again keeps its instance id and takes the new values.
            for (Item old : items) {
                if (!item.target.isEmpty() && old.appId.equalsIgnoreCase(feed) && old.target.equals(item.target)
                        && old.type.equalsIgnoreCase(item.type)) {
                    item.instanceId = old.instanceId;
                    items.remove(old);
                    break;
                }
            }
            if (item.instanceId == null) item.instanceId = String.valueOf(ids.getAndIncrement());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("instanceid", item.instanceId);
        return answer(1, data);
    }

    /** POST ids=a,b: removes those items (of the feed named, if one is); StatusCode 1 when all were found. */
    private StandInServer.Response delete(StandInServer.Request request) {
        List<Item> items = items(request);
        if (items == null) return StandInServer.Response.status(401, "not signed in");
        String feed = request.path.substring((PAPI + "delete/").length());
        List<String> wanted = Arrays.asList(StandInServer.Request.parseForm(request.body).getOrDefault("ids", "").split(","));
        int removed = 0;
        synchronized (items) {
            for (Item item : new ArrayList<>(items)) {
                if (wanted.contains(item.instanceId) && (feed.isEmpty() || item.appId.equalsIgnoreCase(feed))) {
                    items.remove(item);
                    removed++;
                }
            }
        }
        return answer(removed == wanted.size() ? 1 : 0, null);
    }

    /** The items of the user the request's session cookie names, or null without a session. */
    private List<Item> items(StandInServer.Request request) {
        String user = OlderStartEndpoints.userOf(request.header("cookie"));
        return user == null ? null : store.computeIfAbsent(user.toLowerCase(), u -> new ArrayList<>());
    }

    private static JsonObject entry(Item item) {
        JsonArray rows = new JsonArray();
        for (String[] pair : item.pairs) {
            JsonObject row = new JsonObject();
            row.addProperty("InstanceID", item.instanceId);
            row.addProperty("AppID", item.appId);
            row.addProperty("DataGroup", item.dataGroup);
            row.addProperty("TargetObjType", item.type);
            row.addProperty("TargetObjectID", item.target);
            row.addProperty("Name", pair[0]);
            row.addProperty("Value", pair[1]);
            rows.add(row);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("InstanceID", item.instanceId);
        entry.addProperty("AppID", item.appId);
        entry.add("UserDataCollection", rows);
        return entry;
    }

    private static StandInServer.Response answer(int status, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("StatusCode", status);
        if (data != null) body.add("Data", data);
        return StandInServer.Response.json(body.toString());
    }
}
