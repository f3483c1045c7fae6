/*
 * Stand-in endpoints of the pill identifier service (not the real one), answering in the forms that
 * com.beltenex.wbmdpillidentifier2 parses, from the pill table stubs/server/data/pill/pills.json:
 * pillid_imprint_typeahead (the distinct imprints of which a side, or the whole, starts with the
 * quoted query; ten from the offset "start") and pill_identifier_api (the pills of a color, a shape
 * and an imprint, "*" matching any; "count" pills of page "start", as the app sends the page number).
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each request parses pills.json afresh through pills(), filters its entries and passes the
 * matches through page() and ok() into the success envelope. typeahead keeps only the first
 * document for each pair of imprint sides. search turns the page number it receives into an offset
 * of start times count, so page 2 of 10 begins at pill 20.
 */
public final class PillEndpoints implements StandInServer.Endpoints {

    private static final Gson GSON = new Gson();
    private static final String PATH = "/drugs/pill-id/";

    @Override
    public void register(StandInServer server) {
        server.handle(PATH + "pillid_imprint_typeahead", PillEndpoints::typeahead);
        server.handle(PATH + "pill_identifier_api", PillEndpoints::search);
    }

    private static StandInServer.Response typeahead(StandInServer.Request request) {
        String query = request.query.getOrDefault("imprint", "").replace("\"", "").trim().toLowerCase(Locale.US);
        int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
        Map<String, JsonObject> imprints = new LinkedHashMap<>();
        for (JsonElement element : pills()) {
            JsonObject pill = element.getAsJsonObject();
            String side1 = side(pill, "imprint1_s");
            String side2 = side(pill, "imprint2_s");
            String whole = (side1 + " " + side2).trim().toLowerCase(Locale.US);
            if (!query.isEmpty() && (side1.toLowerCase(Locale.US).startsWith(query)
                    || side2.toLowerCase(Locale.US).startsWith(query) || whole.startsWith(query))) {
                JsonObject doc = new JsonObject();
                doc.addProperty("imprint1_s", side1);
                if (!side2.isEmpty()) {
                    doc.addProperty("imprint2_s", side2);
                }
                imprints.putIfAbsent(side1 + "*" + side2, doc);
            }
        }
        List<JsonObject> all = new ArrayList<>(imprints.values());
        JsonObject found = page(all, start, 10);
        JsonObject echo = new JsonObject();
        echo.addProperty("imprint", request.query.getOrDefault("imprint", ""));
        echo.addProperty("cache_2", request.query.getOrDefault("cache_2", ""));
        JsonObject data = new JsonObject();
        data.add("query", echo);
        data.add("pillid_imprint_typeahead", found);
        return ok(data);
    }

    private static StandInServer.Response search(StandInServer.Request request) {
        String color = request.query.getOrDefault("color", "*").trim().toLowerCase(Locale.US);
        String shape = request.query.getOrDefault("shape", "*").trim().toLowerCase(Locale.US);
        String imprint = request.query.getOrDefault("imprint", "*").trim();
        int count = Integer.parseInt(request.query.getOrDefault("count", "10"));
        int page = Integer.parseInt(request.query.getOrDefault("start", "0"));
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : pills()) {
            JsonObject pill = element.getAsJsonObject();
            if (hasColor(pill, color) && (shape.equals("*") || shape.equalsIgnoreCase(side(pill, "shape_s")))
                    && hasImprint(pill, imprint)) {
                matches.add(pill);
            }
        }
        JsonObject echo = new JsonObject();
        for (String key : new String[]{"color", "shape", "imprint", "start", "count"}) {
            echo.addProperty(key, request.query.getOrDefault(key, ""));
        }
        JsonObject data = new JsonObject();
        data.add("pillid", page(matches, page * count, count));
        data.add("query", echo);
        return ok(data);
    }

    /** A pill of several colors ("blue, pink") has each of them, and is "multi-color". */
    private static boolean hasColor(JsonObject pill, String color) {
        List<String> colors = List.of(side(pill, "color_s").toLowerCase(Locale.US).split("\\s*,\\s*"));
        return color.equals("*") || colors.contains(color) || (color.equals("multi-color") && colors.size() > 1);
    }

    /** "*" matches any pill; else each side of the imprint ("IBU*200") is one of the pill's sides. */
    private static boolean hasImprint(JsonObject pill, String imprint) {
        if (imprint.equals("*")) {
            return true;
        }
        for (String part : imprint.split("\\*")) {
            if (!part.trim().isEmpty() && !part.trim().equalsIgnoreCase(side(pill, "imprint1_s"))
                    && !part.trim().equalsIgnoreCase(side(pill, "imprint2_s"))) {
                return false;
            }
        }
        return !imprint.replace("*", "").trim().isEmpty();
    }

    private static JsonObject page(List<JsonObject> all, int offset, int count) {
        JsonArray docs = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(offset + count, all.size()); i++) {
            docs.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("numFound", all.size());
        result.addProperty("start", offset);
        result.add("docs", docs);
        return result;
    }

    private static String side(JsonObject pill, String key) {
        return pill.has(key) ? pill.get(key).getAsString() : "";
    }

    private static JsonArray pills() {
        return GSON.fromJson(StandInServer.data("pill/pills.json"), JsonArray.class);
    }

    private static StandInServer.Response ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", "success");
        body.add("data", data);
        return StandInServer.Response.json(GSON.toJson(body));
    }
}
