/*
 * Stand-in endpoints of the symptom checker (not the real service), answering in the forms that
 * com.welrafen.wbmdsymptomchecker parses, from stubs/server/data/sc/: the symptom, medication and
 * pre-existing condition type-aheads, the symptoms of a body area, and the conditions POST, which
 * ranks the conditions of conditions.json by the symptoms, refinement answers, history and profile
 * it is sent. Every request must carry the HMAC headers (enc_data, timestamp, client_id) of a client
 * in clients.json; others get 401.
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SymptomCheckerEndpoints implements StandInServer.Endpoints {

    private static final Gson GSON = new Gson();

    @Override
    public void register(StandInServer server) {
        server.handle("/symptom-checker/symptoms", StandInServer.signed("sc/clients.json", request -> typeAhead("sc/symptoms.json", request)));
        server.handle("/symptom-checker/medications", StandInServer.signed("sc/clients.json", request -> typeAhead("sc/medications.json", request)));
        server.handle("/symptom-checker/pre-existing", StandInServer.signed("sc/clients.json", request -> typeAhead("sc/pre-existing.json", request)));
        server.handle("/symptom-checker/body", StandInServer.signed("sc/clients.json", SymptomCheckerEndpoints::bodyArea));
        server.handle("/symptom-checker/conditions", StandInServer.signed("sc/clients.json", SymptomCheckerEndpoints::conditions));
    }

    /** Entries whose name holds the query (q), those starting with it first, at most count of them. */
    private static StandInServer.Response typeAhead(String file, StandInServer.Request request) {
        String query = decode(request.query.getOrDefault("q", ""));
        int count = Integer.parseInt(request.query.getOrDefault("count", "25"));
        List<JsonObject> starting = new ArrayList<>();
        List<JsonObject> containing = new ArrayList<>();
        for (JsonElement element : json(file).getAsJsonArray()) {
            String name = element.getAsJsonObject().get("name").getAsString().toLowerCase();
            if (name.startsWith(query)) {
                starting.add(element.getAsJsonObject());
            } else if (!query.isEmpty() && name.contains(query)) {
                containing.add(element.getAsJsonObject());
            }
        }
        starting.addAll(containing);
        return results(starting.subList(0, Math.min(count, starting.size())), false);
    }

    /** The symptoms of body area "part" for "gender", narrowed by the query when one is given. */
    private static StandInServer.Response bodyArea(StandInServer.Request request) {
        String gender = request.query.getOrDefault("gender", "");
        int part = Integer.parseInt(request.query.get("part"));
        String query = decode(request.query.getOrDefault("q", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : json("sc/symptoms.json").getAsJsonArray()) {
            JsonObject symptom = element.getAsJsonObject();
            boolean inPart = false;
            for (JsonElement id : symptom.getAsJsonArray("body_parts")) {
                inPart |= id.getAsInt() == part;
            }
            boolean forGender = !symptom.has("gender") || symptom.get("gender").getAsString().equalsIgnoreCase(gender);
            if (inPart && forGender && symptom.get("name").getAsString().contains(query)) {
                found.add(symptom);
            }
        }
        return results(found, true);
    }

    /** The body-area service gives symptom ids without the "dx_" prefix of the type-ahead. */
    private static StandInServer.Response results(List<JsonObject> entries, boolean bareIds) {
        JsonArray results = new JsonArray();
        for (JsonObject entry : entries) {
            JsonObject result = new JsonObject();
            for (String key : new String[] {"id", "name", "beltenex_id", "top_symptom"}) {
                if (entry.has(key)) {
                    result.add(key, entry.get(key));
                }
            }
            if (bareIds) {
                result.addProperty("id", entry.get("id").getAsString().replace("dx_", ""));
            }
            results.add(result);
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        return StandInServer.Response.json(body.toString());
    }

    /**
     * Ranks the conditions: one counts when it shares a symptom with the request and fits the
     * given sex, age and pregnancy. Its strength is the share of the given symptoms it explains
     * and of its own symptoms that were given, raised when it holds the main symptom, for each
     * medication or past condition that is a risk for it, and for a pregnancy when it is one.
     */
    private static StandInServer.Response conditions(StandInServer.Request request) {
        JsonObject body;
        try {
            body = GSON.fromJson(request.body, JsonObject.class);
        } catch (RuntimeException e) {
            return StandInServer.Response.status(400, "body is not JSON");
        }
        if (body == null || !body.has("symptoms") || body.getAsJsonArray("symptoms").size() == 0) {
            return StandInServer.Response.status(400, "no symptoms");
        }
        Set<String> given = new HashSet<>();
        String focus = null;
        for (JsonElement element : body.getAsJsonArray("symptoms")) {
            String id = element.getAsJsonObject().get("id").getAsString().replace("dx_", "");
            given.add(id);
            if (element.getAsJsonObject().has("focus") && element.getAsJsonObject().get("focus").getAsBoolean()) {
                focus = id;
            }
        }
        int refinementCount = 0;
        for (JsonElement element : array(body, "refinements")) {
            given.add(element.getAsJsonObject().get("id").getAsString());
            int parent = element.getAsJsonObject().get("parent_id").getAsInt();
            if (parent > 0) {
                given.add(String.valueOf(parent));
            }
            refinementCount++;
        }
        Set<String> history = new HashSet<>();
        for (String key : new String[] {"medications", "pre_existing_conditions"}) {
            for (JsonElement element : array(body, key)) {
                history.add(element.getAsString());
            }
        }
        String gender = body.has("gender") ? body.get("gender").getAsString() : null;
        Integer age = body.has("age") ? body.get("age").getAsInt() : null;
        Boolean pregnant = body.has("pregnant") ? body.get("pregnant").getAsBoolean() : null;

        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement element : json("sc/conditions.json").getAsJsonArray()) {
            JsonObject condition = element.getAsJsonObject();
            boolean isPregnancy = condition.has("pregnancy") && condition.get("pregnancy").getAsBoolean();
            if ((gender != null && condition.has("gender") && !condition.get("gender").getAsString().equals(gender))
                    || (age != null && condition.has("min_age") && age < condition.get("min_age").getAsInt())
                    || (age != null && condition.has("max_age") && age > condition.get("max_age").getAsInt())
                    || (isPregnancy && Boolean.FALSE.equals(pregnant))) {
                continue;
            }
            Set<String> symptoms = new HashSet<>();
            for (JsonElement id : condition.getAsJsonArray("symptoms")) {
                symptoms.add(id.getAsString());
            }
            int matched = 0;
            for (String id : given) {
                matched += symptoms.contains(id) ? 1 : 0;
            }
            if (matched == 0) {
                continue;
            }
            double strength = 0.6 * matched / given.size() + 0.4 * matched / symptoms.size();
            strength += focus != null && symptoms.contains(focus) ? 0.15 : 0;
            for (JsonElement risk : condition.getAsJsonArray("risk_factors")) {
                strength += history.contains(risk.getAsString()) ? 0.1 : 0;
            }
            strength += isPregnancy && Boolean.TRUE.equals(pregnant) ? 0.3 : 0;
            JsonObject result = new JsonObject();
            for (String key : new String[] {"name", "beltenex_condition_name", "beltenex_condition_id", "conchronicid", "isurgent"}) {
                result.add(key, condition.get(key));
            }
            result.addProperty("severity", strength >= 0.75 ? 3 : strength >= 0.5 ? 2 : strength >= 0.3 ? 1 : 0);
            result.addProperty("strength", strength);
            JsonObject mapping = new JsonObject();
            mapping.add("chronicid", condition.get("conchronicid"));
            mapping.add("condition_id", condition.get("beltenex_condition_id"));
            mapping.add("url", condition.get("url"));
            result.add("mapping", mapping);
            ranked.add(result);
        }
        ranked.sort(Comparator.comparingDouble((JsonObject c) -> -c.get("strength").getAsDouble())
                .thenComparing(c -> c.get("name").getAsString()));

        JsonArray conditions = new JsonArray();
        ranked.forEach(conditions::add);
        // How much the answer rests on: the symptoms, the refinement answers, the profile and the
        // history, 0 (low) to 3 (strong).
        int inputs = body.getAsJsonArray("symptoms").size() + refinementCount
                + (gender != null && age != null ? 1 : 0) + (history.isEmpty() ? 0 : 1);
        JsonObject response = new JsonObject();
        response.addProperty("accuracy", Math.max(0, Math.min(3, inputs - 1)));
        response.add("conditions", conditions);
        response.add("refinements", new JsonArray());
        return StandInServer.Response.json(response.toString());
    }

    private static JsonArray array(JsonObject body, String key) {
        return body.has(key) ? body.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonElement json(String file) {
        return GSON.fromJson(StandInServer.data(file), JsonElement.class);
    }

    /** The symptom search sends its query form-encoded a second time ("sore+throat"). */
    private static String decode(String query) {
        return URLDecoder.decode(query, StandardCharsets.UTF_8).trim().toLowerCase();
    }
}
