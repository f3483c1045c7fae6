/*
 * Stand-in endpoints of the allergy tracker (not the real services):
 * - the weather service's postal code search, location, dust index and daily forecast, reached under
 *   /weather/hosts/<host>/ (the LOCAL environment's weatherHostsLink), in the service's JSON forms,
 *   from the small table of places in stubs/server/data/allergy/places.json: each place's pollen
 *   counts and dust index give its levels by the table's thresholds;
 * - the anonymous cloud profile (data/anons, update/anons under papixBaseUrl), kept per user id;
 * - the daily alert's push schedule (source/26/appid/7/schedule/5 under pushServiceBaseUrl), kept
 *   per user id and read back with GET.
 * The profile and schedule calls need the client's auth headers (client_id, enc_data) and the
 * userid query.
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The weather handlers build their answers from places.json, read once at construction, while
 * profiles, schedules and nextId are kept only in memory and change only inside the synchronized
 * profile and schedule handlers, so none of them survive a restart.
 */
public final class AllergyEndpoints implements StandInServer.Endpoints {

    private static final String WEATHER = "/weather/hosts/api.accuweather.com";
    static final String PROFILE_ADD = "/papix/api/data/anons";
    static final String PROFILE_UPDATE = "/papix/api/update/anons";
    static final String SCHEDULE = "/push/service/source/26/appid/7/schedule/5";

    private final JsonObject data = JsonParser.parseString(StandInServer.data("allergy/places.json")).getAsJsonObject();

    /** user id -> the user's profile, and user id -> the user's alert schedule. */
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, JsonObject> schedules = new HashMap<>();
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        // Every weather route here ignores the apikey query, which the real AccuWeather API
        // requires, answering 401 when it is missing or invalid.
        server.handle(WEATHER + "/locations/v1/postalcodes/search.json", this::search);
        server.handle(WEATHER + "/locations/v1/", request -> {
            JsonObject place = place(request.path.substring((WEATHER + "/locations/v1/").length()));
            return place == null ? StandInServer.Response.status(404, "no such location") : json(location(place));
        });
        server.handle(WEATHER + "/indices/v1/daily/1day/", this::dustIndex);
        server.handle(WEATHER + "/forecasts/v1/daily/1day/", this::forecast);
        server.handle(PROFILE_ADD, this::addProfile);
        server.handle(PROFILE_UPDATE, this::updateProfile);
        server.handle(SCHEDULE, this::schedule);
    }

    /** The places whose postal code is q (spaces and case aside; a ZIP+4 by its first five digits, a
     * Canadian code by its first three characters too). */
    private StandInServer.Response search(StandInServer.Request request) {
        String q = code(request.query.get("q"));
        if (q.matches("\\d{5}-?\\d{4}")) q = q.substring(0, 5);
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("places")) {
            String postalCode = code(str(element.getAsJsonObject(), "postalCode"));
            if (!q.isEmpty() && (postalCode.equals(q) || (q.length() == 3 && postalCode.length() == 6 && postalCode.startsWith(q)))) {
                found.add(location(element.getAsJsonObject()));
            }
        }
        return json(found);
    }

    /** indices/v1/daily/1day/{key}/18.json: the dust and dander index. */
    private StandInServer.Response dustIndex(StandInServer.Request request) {
        String[] parts = request.path.substring((WEATHER + "/indices/v1/daily/1day/").length()).split("/");
        JsonObject place = place(parts[0]);
        // Only index 18 is served; the real service offers many other index IDs under this route.
        if (place == null || parts.length != 2 || !parts[1].equals("18.json")) {
            return StandInServer.Response.status(404, "no such index");
        }
        double value = place.get("dust").getAsDouble();
        JsonObject index = new JsonObject();
        index.addProperty("Name", "Dust & Dander Forecast");
        index.addProperty("ID", 18);
        index.addProperty("Ascending", true);
        index.addProperty("Value", value);
        index.addProperty("Category", category("Dust", value));
        index.addProperty("CategoryValue", categoryValue("Dust", value));
        JsonArray indices = new JsonArray();
        indices.add(index);
        return json(indices);
    }

    /** forecasts/v1/daily/1day/{key}.json: today's temperatures and, with details=true, the pollen. */
    private StandInServer.Response forecast(StandInServer.Request request) {
        String file = request.path.substring((WEATHER + "/forecasts/v1/daily/1day/").length());
        JsonObject place = file.endsWith(".json") ? place(file.substring(0, file.length() - 5)) : null;
        if (place == null) return StandInServer.Response.status(404, "no such location");
        JsonObject temperature = new JsonObject();
        temperature.add("Minimum", degrees(place.get("minimum").getAsDouble()));
        temperature.add("Maximum", degrees(place.get("maximum").getAsDouble()));
        // The day holds only Temperature and, with details, AirAndPollen; the real AccuWeather
        // one-day forecast also gives a Headline and each day's Date, Day, Night and other fields.
        JsonObject day = new JsonObject();
        day.add("Temperature", temperature);
        if ("true".equals(request.query.get("details"))) {
            JsonArray pollen = new JsonArray();
            for (Map.Entry<String, JsonElement> level : place.getAsJsonObject("levels").entrySet()) {
                int value = level.getValue().getAsInt();
                JsonObject entry = new JsonObject();
                entry.addProperty("Name", level.getKey());
                entry.addProperty("Value", value);
                entry.addProperty("Category", category(level.getKey(), value));
                entry.addProperty("CategoryValue", categoryValue(level.getKey(), value));
                pollen.add(entry);
            }
            day.add("AirAndPollen", pollen);
        }
        JsonArray days = new JsonArray();
        days.add(day);
        JsonObject forecast = new JsonObject();
        forecast.add("DailyForecasts", days);
        return json(forecast);
    }

    /** A new anonymous profile for the user: answers its id. */
    private synchronized StandInServer.Response addProfile(StandInServer.Request request) {
        if ("GET".equals(request.method)) {
            JsonObject profile = profiles.get(request.query.get("userid"));
            return profile == null ? StandInServer.Response.status(404, "no profile") : json(profile);
        }
        String user = authorizedUser(request);
        if (user == null) return StandInServer.Response.status(401, "client_id, enc_data and userid are required");
        JsonObject profile = JsonParser.parseString(request.body).getAsJsonObject();
        profile.addProperty("_id", "anons-" + nextId++);
        profiles.put(user, profile);
        return answer(profile.get("_id"));
    }

    /** Replaces the fields of the user's profile that each item names by its _id. */
    private synchronized StandInServer.Response updateProfile(StandInServer.Request request) {
        String user = authorizedUser(request);
        if (user == null) return StandInServer.Response.status(401, "client_id, enc_data and userid are required");
        JsonObject profile = profiles.get(user);
        JsonArray ids = new JsonArray();
        for (JsonElement element : JsonParser.parseString(request.body).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (profile == null || !str(item, "_id").equals(str(profile, "_id"))) {
                return StandInServer.Response.status(404, "no profile " + str(item, "_id"));
            }
            for (Map.Entry<String, JsonElement> field : item.entrySet()) profile.add(field.getKey(), field.getValue());
            ids.add(profile.get("_id"));
        }
        return answer(ids);
    }

    /** POST keeps the user's alert schedule (a "/Date(millis)/" time); GET reads it back. */
    private synchronized StandInServer.Response schedule(StandInServer.Request request) {
        if ("GET".equals(request.method)) {
            JsonObject schedule = schedules.get(request.query.get("userid"));
            return schedule == null ? StandInServer.Response.status(404, "no schedule") : json(schedule);
        }
        String user = authorizedUser(request);
        if (user == null) return StandInServer.Response.status(401, "client_id, enc_data and userid are required");
        JsonObject schedule = JsonParser.parseString(request.body).getAsJsonObject();
        if (!str(schedule, "date").matches("/Date\\(\\d+\\)/")) return StandInServer.Response.status(400, "date must be /Date(millis)/");
        schedules.put(user, schedule);
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("data", true);
        response.addProperty("status", "ok");
        return json(response);
    }

    /** A place in the service's location form. */
    private static JsonObject location(JsonObject place) {
        JsonObject area = new JsonObject();
        area.addProperty("ID", str(place, "state"));
        area.addProperty("LocalizedName", str(place, "stateName"));
        area.addProperty("CountryID", str(place, "country"));
        JsonObject country = new JsonObject();
        country.addProperty("ID", str(place, "country"));
        country.addProperty("LocalizedName", str(place, "countryName"));
        country.addProperty("EnglishName", str(place, "countryName"));
        JsonObject timeZone = new JsonObject();
        timeZone.addProperty("Code", str(place, "timeZone"));
        timeZone.addProperty("GmtOffset", place.get("gmtOffset").getAsDouble());
        JsonObject position = new JsonObject();
        position.addProperty("Latitude", place.get("latitude").getAsDouble());
        position.addProperty("Longitude", place.get("longitude").getAsDouble());
        JsonObject location = new JsonObject();
        location.addProperty("Key", str(place, "key"));
        location.addProperty("Type", "PostalCode");
        location.addProperty("LocalizedName", str(place, "city"));
        location.addProperty("EnglishName", str(place, "city"));
        location.addProperty("PrimaryPostalCode", str(place, "postalCode"));
        location.add("Country", country);
        location.add("AdministrativeArea", area);
        location.add("TimeZone", timeZone);
        location.add("GeoPosition", position);
        return location;
    }

    private JsonObject place(String key) {
        for (JsonElement element : data.getAsJsonArray("places")) {
            if (str(element.getAsJsonObject(), "key").equals(key)) return element.getAsJsonObject();
        }
        return null;
    }

    /** 1 to 5: one more than the thresholds the value reaches. */
    private int categoryValue(String name, double value) {
        int category = 1;
        for (JsonElement threshold : data.getAsJsonObject("thresholds").getAsJsonArray(name)) {
            if (value >= threshold.getAsDouble()) category++;
        }
        return category;
    }

    private String category(String name, double value) {
        return data.getAsJsonArray("categories").get(categoryValue(name, value) - 1).getAsString();
    }

    private static JsonObject degrees(double value) {
        JsonObject degrees = new JsonObject();
        degrees.addProperty("Value", value);
        // Always Fahrenheit here; the real service answers in Celsius when the request sets
        // metric=true, a query this stub ignores.
        degrees.addProperty("Unit", "F");
        degrees.addProperty("UnitType", 18);
        return degrees;
    }

    /** The userid of a call that carries the client's auth headers, else null. */
    private static String authorizedUser(StandInServer.Request request) {
        String user = request.query.get("userid");
        if (!"POST".equals(request.method) || request.header("client_id") == null || request.header("enc_data") == null
                || user == null || user.isEmpty()) {
            return null;
        }
        return user;
    }

    private static StandInServer.Response answer(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.add("data", data);
        response.addProperty("status", "ok");
        return json(response);
    }

    private static StandInServer.Response json(JsonElement body) {
        return StandInServer.Response.json(body.toString());
    }

    private static String code(String value) {
        return value == null ? "" : value.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
