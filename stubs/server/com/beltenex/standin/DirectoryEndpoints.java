/*
 * Stand-in endpoints of the older directory (not the real services): place and name look-ups, the
 * physician search, type-ahead and profile, and the pharmacy, hospital and provider searches and
 * details, in the formats the directory's parsers and response models read. They answer from
 * stubs/server/data/directory/directory.json: a search keeps what matches its query, lies within its
 * distance of the searched point and passes its filters. The fixed hosts the directory names are
 * reached under /directory/hosts/<host>/ (the LOCAL environment's lhdFixedHostsLink).
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers the older directory's look-up, type-ahead, profile, search and fixed-host service calls
 * from one JSON document, parsed once when the object is built, whose sections (places,
 * physicians, pharmacies, hospitals, insurances) every request reads. Each handler keeps the
 * objects of a section that pass the request's query values and, when a "lat,lon" point parses,
 * lie within the given radius of it. The combined physician search can instead order by rating,
 * and it pages from 0 with a count parameter, while the fixed-host searches page from 1 in tens.
 * The radius is compared in kilometres, but distances are reported in miles with one decimal, or
 * empty when no point was sent. Photo URLs and Npi values are empty strings in every reply.
 */
public final class DirectoryEndpoints implements StandInServer.Endpoints {

    private static final String HOSTS = "/directory/hosts/";
    private static final String SERVICE = "/api/directories/service.svc/";
    private static final int PAGE_SIZE = 10;

    private final JsonObject data = JsonParser.parseString(StandInServer.data("directory/directory.json")).getAsJsonObject();

    @Override
    public void register(StandInServer server) {
        server.handle("/directory/geo-typeahead", this::places);
        server.handle("/directory/lookup", this::lookup);
        server.handle("/directory/physicians", this::physicianSearch);
        server.handle("/directory/typeahead", this::typeAhead);
        server.handle("/directory/profile", this::profile);
        server.handle(HOSTS + "assets.example/amd_modules/pdmodules/1/finder-sponsorship.js",
                request -> StandInServer.Response.text(StandInServer.data("directory/finder-sponsorship.js")));
        for (String host : new String[]{"www.directory.example", "www.health-directory.example"}) {
            server.handle(HOSTS + host + SERVICE, this::service);
        }
    }

    /** Places whose name ("City, ST") or zip starts with q. */
    private StandInServer.Response places(StandInServer.Request request) {
        String q = lower(request.query.get("q"));
        JsonArray references = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            String name = str(place, "city") + ", " + str(place, "state");
            if (!q.isEmpty() && (lower(name).startsWith(q) || str(place, "id").startsWith(q))) {
                JsonObject reference = place.deepCopy();
                reference.addProperty("text", name + " " + str(place, "id"));
                reference.addProperty("val", name);
                reference.addProperty("type", 3);
                references.add(reference);
            }
        }
        return StandInServer.Response.json(types(references).toString());
    }

    /** Physicians (s=50), pharmacies (51) or hospitals (52) whose name contains q, in the city or state given. */
    private StandInServer.Response lookup(StandInServer.Request request) {
        String q = lower(request.query.get("q"));
        String city = lower(request.query.get("city"));
        String state = lower(request.query.get("state"));
        JsonArray references = new JsonArray();
        switch (request.query.getOrDefault("s", "")) {
            case "50":
                for (JsonObject physician : objects("physicians")) {
                    JsonObject location = physician.getAsJsonArray("locations").get(0).getAsJsonObject();
                    if (lower(fullName(physician)).contains(q) && in(str(location, "city"), city) && in(str(location, "state"), state)) {
                        JsonObject reference = reference(str(physician, "id"), fullName(physician), str(location, "city"), str(location, "state"));
                        reference.addProperty("fname", str(physician, "firstname"));
                        reference.addProperty("lname", str(physician, "lastname"));
                        reference.addProperty("degree", str(physician, "degree"));
                        reference.addProperty("prvid", str(physician, "id"));
                        reference.addProperty("specialty", specialtyNames(physician).get(0).getAsString());
                        reference.addProperty("locationid", str(location, "LocationId"));
                        references.add(reference);
                    }
                }
                break;
            case "51":
            case "52":
                boolean pharmacies = "51".equals(request.query.get("s"));
                for (JsonObject profile : objects(pharmacies ? "pharmacies" : "hospitals")) {
                    String name = str(profile, pharmacies ? "PharmacyName" : "Name");
                    JsonObject location = profile.getAsJsonObject("Location");
                    if (lower(name).contains(q) && in(str(location, "City"), city) && in(str(location, "State"), state)) {
                        references.add(reference(str(profile, "Id"), name, str(location, "City"), str(location, "State")));
                    }
                }
                break;
            default:
                return StandInServer.Response.status(400, "unknown lookup " + request.query.get("s"));
        }
        return StandInServer.Response.json(types(references).toString());
    }

    /** The combined physician search: a page of the physicians that match q and the filters, nearest the point first by default. */
    private StandInServer.Response physicianSearch(StandInServer.Request request) {
        Map<String, String> query = request.query;
        double[] point = point(query.get("pt"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject physician : objects("physicians")) {
            if (matchesPhysician(physician, query, point)) {
                found.add(physician);
            }
        }
        sortPhysicians(found, query.get("sortby"), point);
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int count = Integer.parseInt(query.getOrDefault("count", String.valueOf(PAGE_SIZE)));
        JsonArray response = new JsonArray();
        for (JsonObject physician : found.subList(Math.min(page * count, found.size()), Math.min((page + 1) * count, found.size()))) {
            response.add(searchResult(physician));
        }
        JsonArray insuranceFacet = new JsonArray();
        for (JsonObject insurance : objects("insurances")) {
            long taking = found.stream().filter(p -> ids(p.getAsJsonArray("insurances")).contains(str(insurance, "id"))).count();
            if (taking > 0) {
                JsonObject facet = insurance.deepCopy();
                facet.addProperty("count", taking);
                insuranceFacet.add(facet);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("numofsearchresults", found.size());
        result.add("response", response);
        JsonObject facet = new JsonObject();
        facet.add("insurance_facet", insuranceFacet);
        result.add("facet", facet);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", String.valueOf(page));
        result.add("Pagination", pagination);
        return StandInServer.Response.json(wrap(result).toString());
    }

    /** Physicians whose name, and specialties whose name, start a word with q. */
    private StandInServer.Response typeAhead(StandInServer.Request request) {
        String q = lower(request.query.get("q"));
        JsonArray docs = new JsonArray();
        JsonArray specialties = new JsonArray();
        List<String> specialtyIds = new ArrayList<>();
        for (JsonObject physician : objects("physicians")) {
            if (wordStarts(fullName(physician), q)) {
                JsonObject location = physician.getAsJsonArray("locations").get(0).getAsJsonObject();
                JsonObject doc = new JsonObject();
                doc.addProperty("providerid", str(physician, "id"));
                doc.addProperty("firstname", str(physician, "firstname"));
                doc.addProperty("lastname", str(physician, "lastname"));
                doc.addProperty("fullname", fullName(physician));
                doc.addProperty("photourl", "");
                doc.addProperty("specialtylist", String.join(", ", strings(specialtyNames(physician))));
                doc.addProperty("city", str(location, "city"));
                doc.addProperty("state", str(location, "state"));
                docs.add(doc);
            }
            for (JsonElement element : physician.getAsJsonArray("specialties")) {
                JsonObject specialty = element.getAsJsonObject();
                if (wordStarts(str(specialty, "name"), q) && !specialtyIds.contains(str(specialty, "id"))) {
                    specialtyIds.add(str(specialty, "id"));
                    JsonObject lookup = new JsonObject();
                    lookup.addProperty("Name", str(specialty, "name"));
                    JsonArray mvs = new JsonArray();
                    mvs.add(str(specialty, "id"));
                    lookup.add("specialty_mvs", mvs);
                    specialties.add(lookup);
                }
            }
        }
        JsonObject result = new JsonObject();
        JsonObject echo = new JsonObject();
        echo.addProperty("q", request.query.getOrDefault("q", ""));
        echo.addProperty("pt", request.query.getOrDefault("pt", ""));
        result.add("query", echo);
        JsonObject providers = new JsonObject();
        providers.add("docs", docs);
        result.add("providers", providers);
        JsonObject lookup = new JsonObject();
        lookup.add("specialties", specialties);
        result.add("lookup", lookup);
        return StandInServer.Response.json(result.toString());
    }

    /** The profile of the physician whose id is providerid (or id, sent as a number); no data for an unknown one. */
    private StandInServer.Response profile(StandInServer.Request request) {
        String id = request.query.containsKey("providerid") ? request.query.get("providerid")
                : String.valueOf((long) Double.parseDouble(request.query.getOrDefault("id", "0")));
        JsonArray found = new JsonArray();
        JsonObject physician = byId("physicians", "id", id);
        if (physician != null) {
            JsonObject profile = new JsonObject();
            profile.addProperty("providerid", id);
            profile.addProperty("intid", id);
            profile.addProperty("fullname", fullName(physician));
            profile.addProperty("firstname", str(physician, "firstname"));
            profile.addProperty("lastname", str(physician, "lastname"));
            profile.add("degreeabbr", single(str(physician, "degree")));
            profile.addProperty("photourl", "");
            profile.addProperty("bio_s", str(physician, "bio"));
            profile.addProperty("profiletype", str(physician, "profiletype"));
            profile.add("displayspecialites", specialtyNames(physician));
            profile.addProperty("specialtynames", String.join(", ", strings(specialtyNames(physician))));
            profile.add("langspoken", physician.get("languages"));
            profile.addProperty("yearsofexperience", str(physician, "yearsofexperience"));
            profile.addProperty("c1_avg_f", physician.get("rating").getAsDouble());
            profile.addProperty("rating_score_f", physician.get("rating").getAsDouble());
            profile.addProperty("review_count_d", physician.get("reviews").getAsInt());
            profile.add("locations", physician.get("locations"));
            profile.addProperty("locationid", str(physician.getAsJsonArray("locations").get(0).getAsJsonObject(), "LocationId"));
            found.add(profile);
        }
        return StandInServer.Response.json(wrap(found).toString());
    }

    /** The directory service of the fixed hosts: provider, featured provider, pharmacy and hospital searches, and details by id. */
    private StandInServer.Response service(StandInServer.Request request) {
        String operation = request.path.substring(request.path.indexOf(SERVICE) + SERVICE.length()).replaceAll("^/+", "");
        Map<String, String> query = request.query;
        double[] point = query.containsKey("lat") ? point(query.get("lat") + "," + query.get("lon")) : null;
        double radius = Double.parseDouble(query.getOrDefault("distance", "40"));
        if (operation.equals("pharmacysearch")) {
            String name = lower(query.getOrDefault("name", ""));
            return page(query, "Pharmacies", pharmacy -> lower(str(pharmacy, "PharmacyName")).contains(name)
                    && within(pharmacy, point, radius)
                    && (!query.containsKey("open24") || pharmacy.get("Open24Hours").getAsBoolean())
                    && (!query.containsKey("hclinic") || pharmacy.get("HealthClinicOnSite").getAsBoolean()),
                    objects("pharmacies"), point, this::pharmacy, new JsonArray());
        }
        if (operation.equals("hospitalsearch")) {
            String name = lower(query.getOrDefault("hname", ""));
            List<JsonObject> hospitals = objects("hospitals");
            return page(query, "Hospitals", hospital -> lower(str(hospital, "Name")).contains(name)
                    && within(hospital, point, radius)
                    && (!query.containsKey("ht") || str(hospital.getAsJsonObject("HospitalType"), "Id").equals(query.get("ht")))
                    && (!query.containsKey("sd") || hospital.getAsJsonArray("Specialties").toString().contains("\"" + query.get("sd") + "\"")),
                    hospitals, point, this::hospital, hospitalFacets(hospitals));
        }
        if (operation.equals("providersearch") || operation.equals("featuredprovidersearch")) {
            String name = lower(query.getOrDefault("ln", query.getOrDefault("name", "")));
            return page(query, "Providers", physician -> lower(str(physician, "lastname")).contains(name)
                    && within(physician, point, radius), objects("physicians"), point, this::provider, new JsonArray());
        }
        String[] parts = operation.split("/");
        if (parts.length == 3 && parts[0].equals("composite")) {
            JsonObject details;
            switch (parts[1]) {
                case "pharmacy":
                    JsonObject pharmacy = byId("pharmacies", "Id", parts[2]);
                    details = pharmacy == null ? null : pharmacy(pharmacy, null);
                    break;
                case "hospital":
                    JsonObject hospital = byId("hospitals", "Id", parts[2]);
                    details = hospital == null ? null : hospital(hospital, null);
                    break;
                case "provider":
                    JsonObject physician = byId("physicians", "id", parts[2]);
                    details = physician == null ? null : provider(physician, null);
                    break;
                default:
                    details = null;
            }
            return details == null ? StandInServer.Response.status(404, "no " + parts[1] + " " + parts[2])
                    : StandInServer.Response.json(wrap(details).toString());
        }
        return StandInServer.Response.status(404, "no stand-in for " + operation);
    }

    /** One page (pagenumber, from 1) of the items that match, nearest first, with the facet groups and pagination. */
    private StandInServer.Response page(Map<String, String> query, String key, Predicate<JsonObject> matches, List<JsonObject> items,
                                        double[] point, Shape shape, JsonArray facetGroups) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (matches.test(item)) {
                found.add(item);
            }
        }
        if (point != null) {
            found.sort(Comparator.comparingDouble(item -> miles(point, coordinates(item))));
        }
        int page = Integer.parseInt(query.getOrDefault("pagenumber", "1"));
        JsonArray results = new JsonArray();
        for (JsonObject item : found.subList(Math.min((page - 1) * PAGE_SIZE, found.size()), Math.min(page * PAGE_SIZE, found.size()))) {
            results.add(shape.of(item, point));
        }
        JsonObject result = new JsonObject();
        result.add(key, results);
        result.add("FacetGroups", facetGroups);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("PageNumber", page);
        pagination.addProperty("TotalResultsCount", found.size());
        result.add("Pagination", pagination);
        return StandInServer.Response.json(wrap(result).toString());
    }

    private interface Shape {
        JsonObject of(JsonObject item, double[] point);
    }

    private JsonObject pharmacy(JsonObject pharmacy, double[] point) {
        JsonObject shaped = new JsonObject();
        shaped.add("Profile", pharmacy);
        shaped.addProperty("Distance", distance(point, coordinates(pharmacy)));
        return shaped;
    }

    private JsonObject hospital(JsonObject hospital, double[] point) {
        JsonObject profile = hospital.deepCopy();
        profile.remove("Specialties");
        profile.remove("Providers");
        profile.addProperty("SpecialtyCount", hospital.getAsJsonArray("Specialties").size());
        JsonObject shaped = new JsonObject();
        shaped.add("Profile", profile);
        shaped.add("Specialties", hospital.get("Specialties"));
        JsonArray providers = new JsonArray();
        for (JsonElement id : hospital.getAsJsonArray("Providers")) {
            providers.add(provider(byId("physicians", "id", id.getAsString()), null).get("Profile"));
        }
        shaped.add("Providers", providers);
        shaped.addProperty("Distance", distance(point, coordinates(hospital)));
        return shaped;
    }

    /** A physician as the provider search and details give it. */
    private JsonObject provider(JsonObject physician, double[] point) {
        JsonObject profile = new JsonObject();
        profile.addProperty("Id", str(physician, "id"));
        profile.addProperty("IntId", str(physician, "id"));
        profile.addProperty("FirstName", str(physician, "firstname"));
        profile.addProperty("LastName", str(physician, "lastname"));
        profile.add("Degrees", single(str(physician, "degree")));
        profile.addProperty("Npi", "");
        profile.addProperty("Gender", str(physician, "gender"));
        profile.addProperty("YearsOfExperience", str(physician, "yearsofexperience"));
        profile.addProperty("Bio", str(physician, "bio"));
        profile.add("SpecialtyNames", specialtyNames(physician));
        JsonArray specialties = new JsonArray();
        for (JsonElement element : physician.getAsJsonArray("specialties")) {
            JsonObject specialty = new JsonObject();
            specialty.addProperty("Id", str(element.getAsJsonObject(), "id"));
            specialty.addProperty("Name", str(element.getAsJsonObject(), "name"));
            specialties.add(specialty);
        }
        JsonObject shaped = new JsonObject();
        shaped.add("Profile", profile);
        shaped.add("Specialties", specialties);
        shaped.addProperty("Distance", distance(point, coordinates(physician)));
        return shaped;
    }

    /** The hospital types and specialties of the hospitals, as facet groups 14 and 0. */
    private JsonArray hospitalFacets(List<JsonObject> hospitals) {
        JsonArray types = new JsonArray();
        JsonArray specialties = new JsonArray();
        for (JsonObject hospital : hospitals) {
            addFacet(types, hospital.getAsJsonObject("HospitalType"));
            for (JsonElement specialty : hospital.getAsJsonArray("Specialties")) {
                addFacet(specialties, specialty.getAsJsonObject());
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(facetGroup(14, types));
        groups.add(facetGroup(0, specialties));
        return groups;
    }

    private static void addFacet(JsonArray facets, JsonObject value) {
        for (JsonElement facet : facets) {
            if (str(facet.getAsJsonObject(), "Id").equals(str(value, "Id"))) {
                facet.getAsJsonObject().addProperty("Count", facet.getAsJsonObject().get("Count").getAsInt() + 1);
                return;
            }
        }
        JsonObject facet = new JsonObject();
        facet.addProperty("Id", str(value, "Id"));
        facet.addProperty("Name", str(value, "Name"));
        facet.addProperty("Count", 1);
        facets.add(facet);
    }

    private static JsonObject facetGroup(int type, JsonArray facets) {
        JsonObject group = new JsonObject();
        group.addProperty("Type", type);
        group.add("Facets", facets);
        return group;
    }

    private boolean matchesPhysician(JsonObject physician, Map<String, String> query, double[] point) {
        String q = lower(query.get("q"));
        boolean nameOrSpecialty = q.isEmpty() || lower(fullName(physician)).contains(q)
                || lower(String.join(" ", strings(specialtyNames(physician)))).contains(q);
        return nameOrSpecialty
                && within(physician, point, Double.parseDouble(query.getOrDefault("distance", "40")))
                && (!query.containsKey("newpatient") || physician.get("newpatient").getAsBoolean())
                && (!query.containsKey("gender") || str(physician, "gender").equals(query.get("gender")))
                && (!query.containsKey("insuranceid") || ids(physician.getAsJsonArray("insurances")).contains(query.get("insuranceid")))
                && (!query.containsKey("specialtyid") || physician.getAsJsonArray("specialties").toString().contains("\"" + query.get("specialtyid") + "\""))
                && (!query.containsKey("minrating") || physician.get("rating").getAsDouble() >= Double.parseDouble(query.get("minrating")));
    }

    private void sortPhysicians(List<JsonObject> physicians, String sortBy, double[] point) {
        if ("rating".equals(sortBy)) {
            physicians.sort(Comparator.comparingDouble((JsonObject p) -> p.get("rating").getAsDouble()).reversed());
        } else if (point != null) {
            physicians.sort(Comparator.comparingDouble(p -> miles(point, coordinates(p))));
        }
    }

    /** A physician as the combined search lists it, its practice locations as JSON text. */
    private JsonObject searchResult(JsonObject physician) {
        JsonObject result = new JsonObject();
        result.addProperty("providerid", str(physician, "id"));
        result.addProperty("id", str(physician, "id"));
        result.addProperty("firstname", str(physician, "firstname"));
        result.addProperty("lastname", str(physician, "lastname"));
        result.addProperty("fullname", fullName(physician));
        result.add("degreeabbr", single(str(physician, "degree")));
        result.add("displayspecialty_mvs", specialtyNames(physician));
        result.addProperty("photourl", "");
        result.addProperty("review_count_d", physician.get("reviews").getAsInt());
        result.addProperty("c1_avg_f", physician.get("rating").getAsDouble());
        result.addProperty("profiletype_s", str(physician, "profiletype"));
        result.addProperty("yearsofexperience", str(physician, "yearsofexperience"));
        result.addProperty("Newpatient", physician.get("newpatient").getAsBoolean());
        JsonArray locations = new JsonArray();
        for (JsonElement location : physician.getAsJsonArray("locations")) {
            locations.add(location.toString());
        }
        result.add("location_nimvs", locations);
        return result;
    }

    private boolean within(JsonObject item, double[] point, double radiusKm) {
        return point == null || miles(point, coordinates(item)) * 1.609344 <= radiusKm;
    }

    /** An item's latitude and longitude: a physician's first practice location, else its Location. */
    private static double[] coordinates(JsonObject item) {
        if (item.has("locations")) {
            return point(str(item.getAsJsonArray("locations").get(0).getAsJsonObject(), "geolocation"));
        }
        JsonObject location = item.getAsJsonObject("Location");
        return point(str(location, "Latitude") + "," + str(location, "Longitude"));
    }

    /** "lat,lon" as numbers; null when it is missing or empty. */
    private static double[] point(String latLon) {
        if (latLon == null || !latLon.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) {
            return null;
        }
        String[] parts = latLon.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle distance in miles. */
    private static double miles(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLon = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distance(double[] point, double[] to) {
        return point == null ? "" : String.format(Locale.US, "%.1f", miles(point, to));
    }

    private JsonObject byId(String section, String key, String id) {
        for (JsonObject item : objects(section)) {
            if (str(item, key).equals(id)) {
                return item;
            }
        }
        return null;
    }

    private List<JsonObject> objects(String section) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(section)) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    private static JsonObject reference(String id, String name, String city, String state) {
        JsonObject reference = new JsonObject();
        reference.addProperty("id", id);
        reference.addProperty("text", name);
        reference.addProperty("val", name);
        reference.addProperty("name", name);
        reference.addProperty("city", city);
        reference.addProperty("state", state);
        return reference;
    }

    /** {"types":[{"references":[...]}]}, the form of every look-up. */
    private static JsonObject types(JsonArray references) {
        JsonObject type = new JsonObject();
        type.add("references", references);
        JsonArray types = new JsonArray();
        types.add(type);
        JsonObject result = new JsonObject();
        result.add("types", types);
        return result;
    }

    private static JsonObject wrap(JsonElement element) {
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", element);
        return wrapped;
    }

    private static String fullName(JsonObject physician) {
        return str(physician, "firstname") + " " + str(physician, "lastname");
    }

    private static JsonArray specialtyNames(JsonObject physician) {
        JsonArray names = new JsonArray();
        for (JsonElement specialty : physician.getAsJsonArray("specialties")) {
            names.add(str(specialty.getAsJsonObject(), "name"));
        }
        return names;
    }

    private static List<String> strings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        for (JsonElement element : array) {
            strings.add(element.getAsString());
        }
        return strings;
    }

    private static List<String> ids(JsonArray array) {
        return strings(array);
    }

    private static JsonArray single(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    private static boolean wordStarts(String text, String prefix) {
        if (prefix.isEmpty()) {
            return false;
        }
        for (String word : lower(text).split("[\\s,]+")) {
            if (word.startsWith(prefix)) {
                return true;
            }
        }
        return lower(text).startsWith(prefix);
    }

    /** True when no value is asked for, or the value is the one asked for. */
    private static boolean in(String value, String asked) {
        return asked.isEmpty() || lower(value).equals(asked);
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String lower(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }
}
