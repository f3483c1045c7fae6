/*
 * Stand-in for the drug interaction service (not the real one): the interaction check POST
 * (WBMD_DRUG_INTERACTION_URL), which answers with the pairs of the given drug ids found in
 * data/interactions/interactions.json whose severity lies in the asked range, each with the two
 * drugs' names from the drug information part's data/drugs/drugs.json. The table is made up for
 * the tests; it is no medical advice.
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public final class InteractionsEndpoints implements StandInServer.Endpoints {

    private static final Gson GSON = new Gson();

    @Override
    public void register(StandInServer server) {
        server.handle("/drugs/interactions", InteractionsEndpoints::interactions);
    }

    /** Body: {MaxSeverityLevel, DrugIds: [...], DrugType, MinSeverityLevel, MetaInfoType}. */
    private static StandInServer.Response interactions(StandInServer.Request request) {
        if (!"POST".equals(request.method)) {
            return StandInServer.Response.status(405, "POST only");
        }
        JsonObject body = GSON.fromJson(request.body, JsonObject.class);
        if (body == null || !body.has("DrugIds")) {
            return StandInServer.Response.status(400, "no DrugIds");
        }
        Set<String> ids = new HashSet<>();
        for (JsonElement id : body.getAsJsonArray("DrugIds")) {
            ids.add(id.getAsString());
        }
        int min = body.has("MinSeverityLevel") ? body.get("MinSeverityLevel").getAsInt() : 0;
        int max = body.has("MaxSeverityLevel") ? body.get("MaxSeverityLevel").getAsInt() : 4;
        JsonArray data = new JsonArray();
        for (JsonElement element : GSON.fromJson(StandInServer.data("interactions/interactions.json"), JsonArray.class)) {
            JsonObject pair = element.getAsJsonObject();
            String first = pair.get("Drug1Id").getAsString();
            String second = pair.get("Drug2Id").getAsString();
            int severity = pair.get("SeverityId").getAsInt();
            if (ids.contains(first) && ids.contains(second) && severity >= min && severity <= max) {
                JsonObject interaction = pair.deepCopy();
                interaction.addProperty("Drug1Name", name(first));
                interaction.addProperty("Drug2Name", name(second));
                data.add(interaction);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return StandInServer.Response.json(GSON.toJson(answer));
    }

    /** The title of the drug with this id (drugs.json writes it FDB_1001, the request 1001). */
    private static String name(String id) {
        for (JsonElement drug : GSON.fromJson(StandInServer.data("drugs/drugs.json"), JsonArray.class)) {
            if (drug.getAsJsonObject().get("drug_id_s").getAsString().equals("FDB_" + id)) {
                return drug.getAsJsonObject().get("title").getAsString();
            }
        }
        return id;
    }
}
