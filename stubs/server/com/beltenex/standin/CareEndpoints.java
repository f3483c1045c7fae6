/*
 * Stand-in endpoints of the find-a-doctor part (not the real services), under the LOCAL care links
 * of environments.json: /care/search/ (location and specialty type-ahead, profile), /care/all/
 * (all results) and /care/featured/ (featured providers, medical team, reviews). Providers, places,
 * specialties and insurances come from stubs/server/data/care/; a search filters and pages them the
 * way the app's query asks. Reviews the app posts are kept per provider for the run and come back
 * in its profile. Every call must carry the HMAC headers the app signs with the LOCAL care client.
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CareEndpoints implements StandInServer.Endpoints {

    private static final Gson GSON = new Gson();

    private final List<JsonObject> providers = objects("care/providers.json");
    private final List<JsonObject> places = objects("care/places.json");
    private final List<JsonObject> specialties = objects("care/specialties.json");
    private final Map<String, String> insuranceNames = new LinkedHashMap<>();
    /** Where the award badges are said to be (nothing answers there: the card shows without it). */
    private String badgeUrl = "";
    /** Reviews posted in this run, per provider id, newest first. */
    private final Map<String, List<JsonObject>> postedReviews = new ConcurrentHashMap<>();
    /** The user's place: the point the latest search in this run was made from (null before one). */
    private double[] userPoint;

    public CareEndpoints() {
        for (JsonObject insurance : objects("care/insurances.json")) {
            insuranceNames.put(str(insurance, "id"), str(insurance, "name"));
        }
    }

    @Override
    public void register(StandInServer server) {
        badgeUrl = server.baseUrl() + "/care/static/badge.png";
        server.handle("/care/search/lhd_geotypeahead", signed(this::places));
        server.handle("/care/search/lhd_v_typeahead2", signed(this::typeAhead));
        server.handle("/care/search/lhd_v_profile", signed(this::profile));
        server.handle("/care/all/allresults", signed(this::allResults));
        server.handle("/care/featured/d_featuredproviders/care", signed(this::featured));
        server.handle("/care/featured/directories/medicalteam", signed(this::medicalTeam));
        server.handle("/care/featured/directory/care/d_savereview", signed(this::saveReview));
    }

    // --- endpoints -------------------------------------------------------------------------------

    /** Places whose city, zip or "city, state" start with q (at most count). */
    private StandInServer.Response places(StandInServer.Request request) {
        String q = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.US);
        int count = intOf(request.query.get("count"), 20);
        JsonArray references = new JsonArray();
        for (JsonObject place : places) {
            String cityState = (str(place, "city") + ", " + str(place, "state")).toLowerCase(Locale.US);
            if (!q.isEmpty() && (cityState.startsWith(q) || str(place, "zip").startsWith(q)) && references.size() < count) {
                references.add(place);
            }
        }
        JsonObject type = new JsonObject();
        type.addProperty("typeID", "geo");
        type.addProperty("totalCount", references.size());
        type.add("references", references);
        JsonObject body = new JsonObject();
        body.add("types", single(type));
        return StandInServer.Response.json(body.toString());
    }

    /** Specialties and procedures whose name contains q, and doctors whose name or specialty does. */
    private StandInServer.Response typeAhead(StandInServer.Request request) {
        String q = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.US);
        double[] point = point(request.query.get("pt"));
        JsonArray docs = new JsonArray();
        for (JsonObject specialty : specialties) {
            if (str(specialty, "Name").toLowerCase(Locale.US).contains(q)) docs.add(specialty);
        }
        JsonArray doctors = new JsonArray();
        for (JsonObject provider : providers) {
            String name = fullName(provider).toLowerCase(Locale.US);
            String specialty = String.join(", ", strings(provider, "specialties")).toLowerCase(Locale.US);
            if ((name.contains(q) || specialty.contains(q)) && withinKm(provider, point, 80)) {
                doctors.add(doctor(provider));
            }
        }
        JsonObject lookup = new JsonObject();
        lookup.addProperty("code", 0);
        lookup.addProperty("numFound", docs.size());
        lookup.addProperty("start", 0);
        lookup.add("docs", docs);
        JsonObject providersNode = new JsonObject();
        providersNode.add("docs", doctors);
        JsonObject query = new JsonObject();
        query.addProperty("q", q);
        query.addProperty("pt", request.query.getOrDefault("pt", ""));
        JsonObject body = new JsonObject();
        body.add("lookup", lookup);
        body.add("query", query);
        body.add("providers", providersNode);
        return StandInServer.Response.json(body.toString());
    }

    /** One page of the providers that match every filter of the query. */
    private StandInServer.Response allResults(StandInServer.Request request) {
        List<JsonObject> matches = search(request.query, false);
        int start = intOf(request.query.get("start"), 0);
        int count = intOf(request.query.get("count"), 10);
        JsonArray docs = new JsonArray();
        for (int i = start; i < Math.min(matches.size(), start + count); i++) docs.add(card(matches.get(i), point(request.query.get("pt"))));
        // The insurance facet counts the insurances of every match, not just of this page.
        Map<String, Integer> facet = new LinkedHashMap<>();
        for (JsonObject provider : matches) {
            for (String id : strings(provider, "insurances")) facet.merge(id, 1, Integer::sum);
        }
        JsonArray insuranceFacet = new JsonArray();
        facet.forEach((id, n) -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", insuranceNames.getOrDefault(id, id));
            item.addProperty("count", n);
            insuranceFacet.add(item);
        });
        JsonObject insurances = new JsonObject();
        insurances.add("insurance_facet", insuranceFacet);
        JsonObject data = new JsonObject();
        data.addProperty("numofsearchresults", matches.size());
        data.add("docs", docs);
        data.add("insurances", insurances);
        return ok(data);
    }

    /** The sponsored and enhanced providers among the matches, at most count of them. */
    private StandInServer.Response featured(StandInServer.Request request) {
        int count = intOf(request.query.get("count"), 5);
        JsonArray docs = new JsonArray();
        for (JsonObject provider : search(request.query, true)) {
            if (docs.size() < count) docs.add(card(provider, point(request.query.get("pt"))));
        }
        JsonObject query = new JsonObject();
        request.query.forEach(query::addProperty);
        JsonObject meta = new JsonObject();
        meta.addProperty("version", "1");
        meta.add("query", query);
        JsonObject data = new JsonObject();
        data.add("meta", meta);
        data.add("docs", docs);
        return ok(data);
    }

    /** The full profile of one provider, with the reviews posted in this run first. */
    private StandInServer.Response profile(StandInServer.Request request) {
        JsonArray list = new JsonArray();
        JsonObject provider = byId(request.query.getOrDefault("providerid", ""));
        if (provider != null) list.add(profileOf(provider));
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("status", "ok");
        body.add("data", list);
        return StandInServer.Response.json(body.toString());
    }

    /**
     * The cards of the providers the request names, in its order; unknown ids are left out. The
     * request names no place, so the distances are from the user's place of the latest search.
     */
    private StandInServer.Response medicalTeam(StandInServer.Request request) {
        JsonArray docs = new JsonArray();
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        for (JsonElement physician : array(body, "physicians")) {
            JsonObject provider = byId(str(physician.getAsJsonObject(), "providerid"));
            if (provider != null) docs.add(card(provider, userPoint));
        }
        JsonObject data = new JsonObject();
        data.addProperty("numofsearchresults", docs.size());
        data.add("docs", docs);
        return ok(data);
    }

    /**
     * Stores a review of a known provider. It needs an e-mail address, an overall rating of 1 to 5
     * and the reviewer's text; otherwise the answer carries code 1 and nothing is stored.
     */
    private StandInServer.Response saveReview(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject review = body.has("review") && body.get("review").isJsonObject() ? body.getAsJsonObject("review") : new JsonObject();
        JsonObject provider = byId(str(review, "PrimaryId"));
        int rating = intOf(str(review, "RatingCriteria1"), 0);
        String email = str(body, "email");
        String text = str(review, "UserExperience").trim();
        JsonObject answer = new JsonObject();
        if (provider == null || rating < 1 || rating > 5 || !email.contains("@") || text.isEmpty()) {
            answer.addProperty("status", "error");
            answer.addProperty("code", 1);
            answer.addProperty("message", "review rejected");
            return StandInServer.Response.json(answer.toString());
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("rating", String.valueOf(rating));
        stored.addProperty("user", str(review, "UserName"));
        stored.addProperty("text", text);
        stored.addProperty("date", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date()));
        List<JsonObject> reviews = postedReviews.computeIfAbsent(str(provider, "providerid"), id -> new CopyOnWriteArrayList<>());
        reviews.add(0, stored);
        JsonObject data = new JsonObject();
        data.addProperty("review", 5000 + postedReviews.values().stream().mapToInt(List::size).sum());
        answer.addProperty("status", "ok");
        answer.addProperty("code", 0);
        answer.add("data", data);
        return StandInServer.Response.json(answer.toString());
    }

    // --- search ----------------------------------------------------------------------------------

    private List<JsonObject> search(Map<String, String> query, boolean featuredOnly) {
        double[] point = point(query.get("pt"));
        if (point != null) userPoint = point;
        double km = doubleOf(query.get("distance"), Double.MAX_VALUE);
        List<String> specialtyIds = list(query.getOrDefault("specialtyid", query.getOrDefault("sid", "")));
        String q = query.getOrDefault("q", "").trim().toLowerCase(Locale.US);
        List<String> insuranceIds = list(query.getOrDefault("insuranceid", ""));
        double minRating = doubleOf(query.get("minrating"), 0);
        String gender = query.getOrDefault("amagender", "All");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject provider : providers) {
            List<String> own = strings(provider, "specialties");
            boolean specialtyOk = specialtyIds.isEmpty()
                    ? q.isEmpty() || fullName(provider).toLowerCase(Locale.US).contains(q)
                        || own.stream().anyMatch(s -> q.contains(s.toLowerCase(Locale.US)) || s.toLowerCase(Locale.US).contains(q))
                    : own.stream().anyMatch(s -> specialtyIds.stream().anyMatch(s::equalsIgnoreCase));
            boolean insuranceOk = insuranceIds.isEmpty() || strings(provider, "insurances").stream().anyMatch(insuranceIds::contains);
            boolean ok = specialtyOk && insuranceOk && withinKm(provider, point, km)
                    && (!featuredOnly || isFeatured(provider))
                    && (!"true".equals(query.get("medicare")) || bool(provider, "medicare"))
                    && (!"true".equals(query.get("mediaid")) || bool(provider, "medicaid"))
                    && (!"true".equals(query.get("newpatient")) || bool(provider, "newpatient"))
                    && (!"true".equals(query.get("isvirtualvisit")) || bool(provider, "telehealth"))
                    && rating(provider, 0) >= minRating
                    && ("All".equalsIgnoreCase(gender) || gender.equalsIgnoreCase(str(provider, "gender")))
                    && experienceOk(provider, query.getOrDefault("exp_min", "min"), query.getOrDefault("exp_max", "max"));
            if (ok) matches.add(provider);
        }
        String sort = query.getOrDefault("sortby", "bestmatch");
        if ("distance".equals(sort) && point != null) {
            matches.sort(Comparator.comparingDouble(p -> nearestKm(p, point)));
        } else if ("rating".equals(sort)) {
            matches.sort(Comparator.comparingDouble((JsonObject p) -> rating(p, 0)).reversed());
        }
        return matches;
    }

    private static boolean experienceOk(JsonObject provider, String min, String max) {
        int years = intOf(str(provider, "yearsofexperience"), 0);
        return ("min".equalsIgnoreCase(min) || years >= intOf(min, 0))
                && ("max".equalsIgnoreCase(max) || years <= intOf(max, Integer.MAX_VALUE));
    }

    private static boolean withinKm(JsonObject provider, double[] point, double km) {
        return point == null || nearestKm(provider, point) <= km;
    }

    private static double nearestKm(JsonObject provider, double[] point) {
        double nearest = Double.MAX_VALUE;
        for (JsonElement location : array(provider, "locations")) {
            double[] at = point(str(location.getAsJsonObject(), "geolocation"));
            if (at != null) nearest = Math.min(nearest, haversineKm(point, at));
        }
        return nearest;
    }

    private static double haversineKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    // --- shapes the app parses -------------------------------------------------------------------

    /**
     * A search result, in the shape of the app's providers.data.Response; each location carries its
     * distance in miles from the searched point, when there is one.
     */
    private JsonObject card(JsonObject provider, double[] point) {
        JsonObject card = names(provider);
        card.addProperty("id", str(provider, "intid"));
        card.addProperty("primaryspecialty_nis", String.join(", ", strings(provider, "specialties")));
        card.addProperty("profiletype_s", profileType(provider));
        card.addProperty("review_count_d", reviews(provider).size());
        card.addProperty("dynamic_supporttelehealth_b", bool(provider, "telehealth"));
        card.addProperty("dynamic_telehealthlinkurl_nis", str(provider, "telehealthurl"));
        card.addProperty("Newpatient", bool(provider, "newpatient"));
        card.addProperty("appointmentlinkurl_s", str(provider, "bookingurl"));
        card.addProperty("provider_enhancedbookappointmenturl_s", str(provider, "bookingurl"));
        JsonArray locations = new JsonArray();
        for (JsonElement location : array(provider, "locations")) {
            JsonObject at = location.getAsJsonObject().deepCopy();
            double[] where = point(str(at, "geolocation"));
            if (point != null && where != null) {
                at.addProperty("distance", String.format(Locale.US, "%.2f", haversineKm(point, where) / 1.609344));
            }
            locations.add(at.toString());
        }
        card.add("location_nimvs", locations);
        return card;
    }

    /** A profile, in the shape of the app's profile.data.ProviderProfileData. */
    private JsonObject profileOf(JsonObject provider) {
        JsonObject profile = names(provider);
        profile.addProperty("intid", str(provider, "intid"));
        profile.addProperty("profiletype", profileType(provider));
        profile.addProperty("specialtynames", String.join(", ", strings(provider, "specialties")));
        profile.addProperty("bio_s", str(provider, "bio"));
        profile.addProperty("supporttelehealth", bool(provider, "telehealth"));
        profile.addProperty("telehealthlinkurl", str(provider, "telehealthurl"));
        profile.addProperty("Newpatient", bool(provider, "newpatient"));
        profile.addProperty("appointmentlinkurl", str(provider, "bookingurl"));
        profile.addProperty("enhanced_bookappointment_url", str(provider, "bookingurl"));
        profile.add("locations", array(provider, "locations"));
        profile.add("langspoken", array(provider, "languages"));
        JsonArray displayInsurances = new JsonArray();
        for (String id : strings(provider, "insurances")) displayInsurances.add(insuranceNames.getOrDefault(id, id));
        profile.add("displayinsurances", displayInsurances);
        List<JsonObject> reviews = reviews(provider);
        profile.addProperty("review_count_d", reviews.size());
        profile.add("reviews_mvs", encoded(reviews));
        profile.add("education_nimvs", encoded(array(provider, "education")));
        profile.add("hospital_nimvs", encoded(array(provider, "hospitals")));
        profile.add("condition_nimvs", encoded(named(strings(provider, "conditions"))));
        profile.add("procedure_nimvs", encoded(named(strings(provider, "procedures"))));
        if (provider.has("award")) {
            JsonObject award = provider.getAsJsonObject("award").deepCopy();
            JsonObject preferred = new JsonObject();
            preferred.addProperty("badge_icon", badgeUrl);
            JsonObject awardsData = new JsonObject();
            awardsData.add("preferredprovider", preferred);
            award.add("awards_data", awardsData);
            JsonObject detail = new JsonObject();
            detail.add("webmdaward", award);
            profile.add("awards_data", detail);
            profile.addProperty("awards_count", 1);
        }
        return profile;
    }

    /** A doctor of the type-ahead, in the shape of the app's data.models.Doctor. */
    private static JsonObject doctor(JsonObject provider) {
        JsonObject location = array(provider, "locations").size() > 0 ? array(provider, "locations").get(0).getAsJsonObject() : new JsonObject();
        JsonObject doctor = new JsonObject();
        doctor.addProperty("fullname", fullName(provider));
        doctor.addProperty("firstname", str(provider, "firstname"));
        doctor.addProperty("lastname", str(provider, "lastname"));
        doctor.addProperty("providerid", str(provider, "providerid"));
        doctor.addProperty("photourl", "");
        doctor.addProperty("city", str(location, "city"));
        doctor.addProperty("state", str(location, "state"));
        doctor.addProperty("specialtylist", String.join(", ", strings(provider, "specialties")));
        return doctor;
    }

    private static JsonObject names(JsonObject provider) {
        JsonObject names = new JsonObject();
        names.addProperty("providerid", str(provider, "providerid"));
        names.addProperty("firstname", str(provider, "firstname"));
        names.addProperty("lastname", str(provider, "lastname"));
        names.addProperty("fullname", fullName(provider));
        names.addProperty("suffix", "Dr.");
        names.add("degreeabbr", single(str(provider, "degree")));
        names.addProperty("sponsorid", str(provider, "sponsorid"));
        names.addProperty("photourl", "");
        names.addProperty("yearsofexperience", str(provider, "yearsofexperience"));
        names.addProperty("c1_avg_f", rating(provider, 0));
        names.addProperty("c2_avg_f", rating(provider, 1));
        names.addProperty("c3_avg_f", rating(provider, 2));
        names.addProperty("c4_avg_f", rating(provider, 3));
        return names;
    }

    private List<JsonObject> reviews(JsonObject provider) {
        List<JsonObject> all = new ArrayList<>(postedReviews.getOrDefault(str(provider, "providerid"), List.of()));
        for (JsonElement review : array(provider, "reviews")) all.add(review.getAsJsonObject());
        return all;
    }

    private static String fullName(JsonObject provider) {
        return str(provider, "firstname") + " " + str(provider, "lastname");
    }

    private static String profileType(JsonObject provider) {
        return provider.has("profiletype") ? str(provider, "profiletype") : "Basic";
    }

    private static boolean isFeatured(JsonObject provider) {
        return Arrays.asList("Sponsored", "Enhanced").contains(profileType(provider));
    }

    private static double rating(JsonObject provider, int index) {
        JsonArray ratings = array(provider, "ratings");
        return ratings.size() > index ? ratings.get(index).getAsDouble() : 0;
    }

    private JsonObject byId(String providerId) {
        return providers.stream().filter(p -> str(p, "providerid").equals(providerId)).findFirst().orElse(null);
    }

    private static JsonArray named(List<String> names) {
        JsonArray array = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("consumername", name);
            array.add(item);
        }
        return array;
    }

    /** Each element as a JSON string, the way the *_nimvs and reviews_mvs lists carry them. */
    private static JsonArray encoded(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item.toString());
        return array;
    }

    private static StandInServer.Response ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        body.addProperty("code", 0);
        body.add("data", data);
        return StandInServer.Response.json(body.toString());
    }

    // --- signature -------------------------------------------------------------------------------

    /**
     * Answers only requests signed like CareEnvironmentManager does: client_id of the LOCAL care
     * client and enc_data = Base64(HmacSHA256 of "{{timestamp:T,client_id:C}}" with its secret).
     */
    private static StandInServer.Handler signed(StandInServer.Handler handler) {
        return request -> {
            JsonObject client = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("standin.assets", "src/main/assets"), "environments.json")), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("environments").getAsJsonObject("LOCAL")
                    .getAsJsonObject("clients").getAsJsonObject("care");
            String clientId = str(client, "id");
            String timestamp = String.valueOf(request.header("timestamp"));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(str(client, "secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(
                    String.format("{{timestamp:%s,client_id:%s}}", timestamp, clientId).getBytes(StandardCharsets.UTF_8)));
            if (!clientId.equals(request.header("client_id")) || !expected.equals(request.header("enc_data"))) {
                return StandInServer.Response.status(401, "bad signature");
            }
            return handler.handle(request);
        };
    }

    // --- small JSON helpers ----------------------------------------------------------------------

    private static List<JsonObject> objects(String dataFile) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(StandInServer.data(dataFile)).getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static List<String> strings(JsonObject object, String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array(object, key)) list.add(element.getAsString());
        return list;
    }

    private static JsonArray single(Object value) {
        JsonArray array = new JsonArray();
        array.add(value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return array;
    }

    private static List<String> list(String commaSeparated) {
        return Arrays.stream(commaSeparated.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private static double[] point(String latLon) {
        if (latLon == null) return null;
        String[] parts = latLon.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double doubleOf(String text, double fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
