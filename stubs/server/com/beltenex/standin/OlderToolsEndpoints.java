/*
 * Stand-in endpoints of the services the app's older tools call on fixed hosts (not the real
 * services), reached under /directory/hosts/<host>/ (the LOCAL environment's lhdFixedHostsLink):
 * the XML symptom checker service (symptoms of a body part, symptom search, possible conditions of
 * the chosen symptoms, a condition's symptoms) and, on the older start's hosts, its condition
 * services (a condition's overview and related articles), the provider directory's physician,
 * pharmacy and hospital searches near a point and their profiles, the place look-up (geocoding),
 * the drug services (drugs by name, top searches, monograph, images, pills by imprint, shape and
 * colour), the medical terms glossary and the Walgreens refill session and landing page. They
 * answer from stubs/server/data/older/*.json: a search keeps what matches its query and lies
 * within its radius of the searched point. The drug images the image list names are on this
 * server (/older/drugs/images/, from data/older/images).
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OlderToolsEndpoints implements StandInServer.Endpoints {

    private static final String HOSTS = "/directory/hosts/";
    private static final String DIRECTORY = "/pdWebService/pdwebservices.asmx/";
    private static final String WALGREENS = HOSTS + "services.walgreens.com/api/util/mweb5url";
    private static final String WALGREENS_LANDING = HOSTS + "services.walgreens.com/mweb5/landing";
    private static final String DRUG_IMAGES = "/older/drugs/images/";

    private final JsonObject symptoms = load("older/symptoms.json");
    private final JsonObject listings = load("older/listings.json");
    private final JsonObject drugs = load("older/drugs.json");
    private final JsonObject glossary = load("older/glossary.json");
    private final JsonObject conditions = load("older/conditions.json");
    /** Walgreens session tokens handed out in this run. */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private String baseUrl = "";

    @Override
    public void register(StandInServer server) {
        baseUrl = server.baseUrl();
        server.handle(HOSTS + "scapp.healthsite.example/SymptomCheckerResponse.aspx", this::symptomChecker);
        server.handle(HOSTS + "scapp.medsite.example/SymptomCheckerResponse.aspx", this::symptomChecker);
        server.handle(HOSTS + "www.medsite.example/services/SymptomChecker.aspx", this::conditionServices);
        for (String host : new String[]{"pd.healthsite.example", "pd.provider.example", "pd.provider-directory.example", "provider-directory.example"}) {
            server.handle(HOSTS + host + DIRECTORY, this::directory);
        }
        server.handle(HOSTS + "maps.google.com/maps/geo", this::geocode);
        for (String host : new String[]{"www.health-portal.example", "drug-search.example"}) {
            server.handle(HOSTS + host + "/drugs/service/AutoCompleteService.asmx/", this::drugList);
        }
        server.handle(HOSTS + "www.medinfo.example/drugs/service/drugService.asmx/GetDrugMonoXmlWithOptions", this::monograph);
        server.handle(HOSTS + "www.medinfo.example/drugs/service/drugService.asmx/GetDrugImages", this::images);
        server.handle(DRUG_IMAGES, request -> StandInServer.Response.png(StandInServer.bytes(
                "older/images/" + request.path.substring(DRUG_IMAGES.length()).replaceAll("[^A-Za-z0-9.-]", ""))));
        server.handle(HOSTS + "www.beltenex.com/drugs/service/drugService.asmx/AdvancedSearch", this::pillsXml);
        server.handle(HOSTS + "www.healthsite.example/drugs/api/DrugService.svc/pills/", this::pillsJson);
        server.handle(HOSTS + "www.glossary-host.example/api/glossary.svc/termsgetall", request ->
                StandInServer.Response.json(terms(false).toString()));
        server.handle(HOSTS + "www.glossary-host.example/api/glossary.svc/termsgetdetail/", this::term);
        server.handle(WALGREENS, this::walgreensSession);
        server.handle(WALGREENS_LANDING, this::walgreensLanding);
    }

    // ---------------------------------------------------------------- symptom checker service

    /** POST xmlrequest=<GetSymptoms|SymptomSearch|GetConditions>...: answers in the service's XML. */
    private StandInServer.Response symptomChecker(StandInServer.Request request) {
        // The app posts the request XML as it is, not form-encoded.
        String xml = request.body.startsWith("xmlrequest=") ? request.body.substring("xmlrequest=".length()) : "";
        StringBuilder out = new StringBuilder();
        if (xml.startsWith("<GetSymptoms>")) {
            String bodyPart = attribute(xml, "bodypart", "id");
            out.append("<SymptomsResponse>");
            for (JsonObject symptom : objects(symptoms, "symptoms")) {
                if (str(symptom, "bodypart").equals(bodyPart)) {
                    symptom(out, symptom, false);
                }
            }
            out.append("</SymptomsResponse>");
        } else if (xml.startsWith("<SymptomSearch>")) {
            String term = lower(unescape(element(xml, "search_term")));
            out.append("<SymptomSearchResponse>");
            for (JsonObject symptom : objects(symptoms, "symptoms")) {
                if (!term.isEmpty() && lower(str(symptom, "name")).contains(term)) {
                    symptom(out, symptom, true);
                }
            }
            out.append("</SymptomSearchResponse>");
        } else if (xml.startsWith("<GetConditions>")) {
            conditions(out, xml);
        } else if (xml.startsWith("<GetSymptomsByCondition>")) {
            out.append("<SymptomsResponse>");
            for (JsonElement name : condition(attribute(xml, "condition", "id")).getAsJsonArray("symptoms")) {
                out.append("<symptom name=\"").append(esc(name.getAsString())).append("\" id=\"\"/>");
            }
            out.append("</SymptomsResponse>");
        } else {
            return StandInServer.Response.status(400, "unknown request");
        }
        return StandInServer.Response.xml(out.toString());
    }

    /** POST symcheckerxml=<GetOverview|GetRelatedArticlesFromSearch><condition id=...>: a condition's overview or articles. */
    private StandInServer.Response conditionServices(StandInServer.Request request) {
        String xml = request.body.startsWith("symcheckerxml=") ? request.body.substring("symcheckerxml=".length()) : "";
        JsonObject condition = condition(attribute(xml, "condition", "id"));
        StringBuilder out = new StringBuilder();
        if (xml.startsWith("<GetOverview>")) {
            out.append("<response><content><![CDATA[").append(str(condition, "overview")).append("]]></content>")
                    .append(tag("wbmd_publ_display", "BelteNex Medical Reference")).append("</response>");
        } else if (xml.startsWith("<GetRelatedArticlesFromSearch>")) {
            out.append("<response>");
            for (JsonElement element : condition.getAsJsonArray("articles")) {
                JsonObject article = element.getAsJsonObject();
                out.append("<item>").append(tag("title", str(article, "title"))).append(tag("friendly_url", str(article, "url"))).append("</item>");
            }
            out.append("</response>");
        } else {
            return StandInServer.Response.status(400, "unknown request");
        }
        return StandInServer.Response.xml(out.toString());
    }

    /** The condition of that id in conditions.json, or one with no content. */
    private JsonObject condition(String id) {
        for (JsonObject condition : objects(conditions, "conditions")) {
            if (str(condition, "id").equals(id)) {
                return condition;
            }
        }
        return JsonParser.parseString("{\"symptoms\": [], \"articles\": []}").getAsJsonObject();
    }

    private void symptom(StringBuilder out, JsonObject symptom, boolean withLocation) {
        out.append("<symptom id=\"").append(str(symptom, "id")).append("\" name=\"").append(esc(str(symptom, "name")))
                .append("\" CommonSymptomRank=\"").append(str(symptom, "rank")).append("\" SeverityText=\"")
                .append(str(symptom, "severity")).append("\" type=\"").append(str(symptom, "type")).append("\">");
        if (withLocation) {
            out.append("<location id=\"").append(str(symptom, "bodypart")).append("\" name=\"")
                    .append(bodyPartName(str(symptom, "bodypart"))).append("\"/>");
        }
        for (JsonElement element : symptom.getAsJsonArray("qualifiers")) {
            JsonObject qualifier = element.getAsJsonObject();
            out.append("<QualifierClass id=\"").append(str(qualifier, "id")).append("\" name=\"").append(esc(str(qualifier, "name")))
                    .append("\" type=\"").append(str(qualifier, "type")).append("\" question=\"").append(esc(str(qualifier, "question"))).append("\">");
            for (JsonElement q : qualifier.getAsJsonArray("quals")) {
                JsonObject qual = q.getAsJsonObject();
                out.append("<qual id=\"").append(str(qual, "id")).append("\" value=\"").append(esc(str(qual, "value")))
                        .append("\" SeverityText=\"\"/>");
            }
            out.append("</QualifierClass>");
        }
        out.append("</symptom>");
    }

    /** The conditions that go with any of the request's symptoms, strongest match first (at most maxconditions). */
    private void conditions(StringBuilder out, String xml) {
        List<String> chosen = new ArrayList<>();
        Matcher symptom = Pattern.compile("<symptom [^>]*\\bid=\"(\\d+)\"").matcher(xml);
        while (symptom.find()) {
            chosen.add(symptom.group(1));
        }
        int max = Integer.parseInt(element(xml, "maxconditions").isEmpty() ? "20" : element(xml, "maxconditions"));
        Map<JsonObject, Integer> weights = new LinkedHashMap<>();
        for (JsonObject condition : objects(symptoms, "conditions")) {
            int weight = 0;
            for (Map.Entry<String, JsonElement> link : condition.getAsJsonObject("symptoms").entrySet()) {
                if (chosen.contains(link.getKey())) {
                    weight += link.getValue().getAsInt();
                }
            }
            if (weight > 0) {
                weights.put(condition, Math.min(weight, 5));
            }
        }
        out.append("<ConditionsResponse>");
        weights.entrySet().stream()
                .sorted(Map.Entry.<JsonObject, Integer>comparingByValue().reversed())
                .limit(max)
                .forEach(entry -> {
                    JsonObject c = entry.getKey();
                    out.append("<condition id=\"").append(str(c, "id")).append("\" name=\"").append(esc(str(c, "name")))
                            .append("\" cui=\"").append(str(c, "cui")).append("\" chronicid=\"").append(str(c, "chronicid"))
                            .append("\" topicid=\"").append(str(c, "topicid")).append("\" url=\"").append(esc(str(c, "url")))
                            .append("\" weight=\"").append(entry.getValue()).append("\" severity=\"").append(str(c, "severity"))
                            .append("\"/>");
                });
        out.append("</ConditionsResponse>");
    }

    private static String bodyPartName(String id) {
        switch (id) {
            case "1": return "Head";
            case "2": return "Chest";
            case "3": return "Abdomen";
            case "4": return "Arms";
            default: return "Legs";
        }
    }

    // ---------------------------------------------------------------- provider directory

    private StandInServer.Response directory(StandInServer.Request request) {
        String operation = request.path.substring(request.path.lastIndexOf('/') + 1);
        Map<String, String> q = request.query;
        switch (operation) {
            case "ProviderSearchLatLon":
                return StandInServer.Response.xml(physicians(q));
            case "PharmacySearchLatLon":
                return StandInServer.Response.xml(pharmacies(q));
            case "HospitalSearchLatLon":
                return StandInServer.Response.xml(hospitals(q));
            case "ProviderProfile":
                return StandInServer.Response.xml(profile("physicians", q.get("providerID"), "ProviderProfileResults"));
            case "PharmacyProfile":
                return StandInServer.Response.xml(profile("pharmacies", q.get("pharmacyID"), "PharmacyProfileResults"));
            case "HospitalProfile":
                return StandInServer.Response.xml(profile("hospitals", q.get("hospitalID"), "HospitalProfileResults"));
            default:
                return StandInServer.Response.status(404, "no such directory operation");
        }
    }

    /** The listings of a kind within searchRadius miles of latitude/longitude that pass the filter, nearest first. */
    private List<Map.Entry<JsonObject, Double>> near(String kind, Map<String, String> q, java.util.function.Predicate<JsonObject> filter) {
        double lat = number(q.get("latitude"));
        double lon = number(q.get("longitude"));
        double radius = q.containsKey("searchRadius") && !q.get("searchRadius").isEmpty() ? number(q.get("searchRadius")) : 25;
        List<Map.Entry<JsonObject, Double>> found = new ArrayList<>();
        for (JsonObject listing : objects(listings, kind)) {
            double miles = miles(lat, lon, listing.get("lat").getAsDouble(), listing.get("lon").getAsDouble());
            if (miles <= radius && filter.test(listing)) {
                found.add(Map.entry(listing, miles));
            }
        }
        found.sort(Comparator.comparingDouble(Map.Entry::getValue));
        return found;
    }

    private String physicians(Map<String, String> q) {
        String last = lower(q.get("lastname"));
        String specialty = q.getOrDefault("specialtyID", "");
        List<Map.Entry<JsonObject, Double>> found = near("physicians", q, p ->
                lower(str(p, "last")).startsWith(last) && (specialty.isEmpty() || specialty.equals(str(p, "specialtyId"))));
        StringBuilder out = new StringBuilder("<ProviderSearchResults><PhysicianCount>").append(found.size()).append("</PhysicianCount>");
        for (Map.Entry<JsonObject, Double> entry : found) {
            out.append("<ProviderSearchResult>");
            physician(out, entry.getKey());
            out.append("<Distance>").append(round(entry.getValue())).append("</Distance></ProviderSearchResult>");
        }
        return out.append("</ProviderSearchResults>").toString();
    }

    private static void physician(StringBuilder out, JsonObject p) {
        out.append(tag("ProviderID", str(p, "id"))).append(tag("PracticeLocationID", str(p, "location")))
                .append(tag("PracticeName", str(p, "practice"))).append(tag("FirstName", str(p, "first")))
                .append(tag("MiddleName", str(p, "middle"))).append(tag("LastName", str(p, "last")))
                .append("<Degree>").append(tag("string", str(p, "degree"))).append("</Degree>")
                .append("<PracticePhone>").append(tag("string", str(p, "phone"))).append("</PracticePhone>")
                .append("<Specialties>");
        for (JsonElement specialty : p.getAsJsonArray("specialties")) {
            out.append(tag("string", specialty.getAsString()));
        }
        out.append("</Specialties><Address>").append(tag("DeliveryAddress", str(p, "street")))
                .append(tag("Address2", "")).append(tag("Address3", "")).append(tag("UnitDesignator", ""));
        place(out, p);
        out.append("</Address>");
    }

    private String pharmacies(Map<String, String> q) {
        String name = lower(q.get("pharmacyName"));
        boolean open24 = "true".equalsIgnoreCase(q.get("open24Hours"));
        List<Map.Entry<JsonObject, Double>> found = near("pharmacies", q, p ->
                lower(str(p, "name")).contains(name) && (!open24 || p.get("open24").getAsBoolean()));
        StringBuilder out = new StringBuilder("<PharmacySearchResults>");
        for (Map.Entry<JsonObject, Double> entry : found) {
            out.append("<PharmacyResult>");
            pharmacy(out, entry.getKey());
            out.append("<Distance>").append(round(entry.getValue())).append("</Distance></PharmacyResult>");
        }
        return out.append("</PharmacySearchResults>").toString();
    }

    private static void pharmacy(StringBuilder out, JsonObject p) {
        out.append(tag("ID", str(p, "id"))).append(tag("ChainID", str(p, "chain"))).append(tag("Name", str(p, "name")))
                .append(tag("Phone", str(p, "phone"))).append(tag("Address", str(p, "street")));
        place(out, p);
        out.append(tag("Open24Hours", str(p, "open24"))).append(tag("MultipleLocations", "false"));
    }

    private String hospitals(Map<String, String> q) {
        String name = lower(q.get("hospitalName"));
        List<Map.Entry<JsonObject, Double>> found = near("hospitals", q, h -> lower(str(h, "name")).contains(name));
        StringBuilder out = new StringBuilder("<HospitalSearchResults>");
        for (Map.Entry<JsonObject, Double> entry : found) {
            out.append("<HospitalResult>");
            hospital(out, entry.getKey());
            out.append("<Distance>").append(round(entry.getValue())).append("</Distance></HospitalResult>");
        }
        return out.append("</HospitalSearchResults>").toString();
    }

    private static void hospital(StringBuilder out, JsonObject h) {
        out.append(tag("ID", str(h, "id"))).append(tag("Name", str(h, "name"))).append(tag("Phone", str(h, "phone")))
                .append("<Address>").append(tag("DeliveryAddress", str(h, "street")))
                .append(tag("Address2", "")).append(tag("Address3", "")).append(tag("UnitDesignator", ""));
        place(out, h);
        out.append("</Address>");
    }

    private static void place(StringBuilder out, JsonObject listing) {
        out.append(tag("City", str(listing, "city"))).append(tag("State", str(listing, "state")))
                .append(tag("PostalCode", str(listing, "zip"))).append(tag("Latitude", str(listing, "lat")))
                .append(tag("Longitude", str(listing, "lon")));
    }

    /** One listing by its id, or Status NotFound. */
    private String profile(String kind, String id, String root) {
        StringBuilder out = new StringBuilder("<").append(root).append(">");
        JsonObject listing = null;
        for (JsonObject candidate : objects(listings, kind)) {
            if (str(candidate, "id").equals(id)) {
                listing = candidate;
            }
        }
        if (listing == null) {
            out.append(tag("Status", "NotFound"));
        } else if (kind.equals("physicians")) {
            out.append("<ProviderPractice>");
            physician(out, listing);
            out.append("</ProviderPractice>");
        } else if (kind.equals("pharmacies")) {
            pharmacy(out, listing);
        } else {
            hospital(out, listing);
        }
        return out.append("</").append(root).append(">").toString();
    }

    /** The older place look-up: q is a place name or zip code; answers in the look-up's XML (code 602: not found). */
    private StandInServer.Response geocode(StandInServer.Request request) {
        String q = lower(request.query.get("q"));
        for (JsonObject place : objects(listings, "places")) {
            // Only the places listed under "places" in listings.json are found here, by the start
            // of their name or an exact zip code, whereas Google's geocoder resolves any address
            // it knows; any other query gets the 602 answer below.
            if (!q.isEmpty() && (lower(str(place, "name")).startsWith(q) || str(place, "zip").equals(q))) {
                return StandInServer.Response.xml("<kml><Response><name>" + esc(q) + "</name><Status><code>200</code></Status>"
                        + "<Placemark><address>" + esc(str(place, "name")) + "</address><AddressDetails><Country>"
                        + "<CountryName>" + str(place, "country") + "</CountryName><AdministrativeArea><AdministrativeAreaName>"
                        + str(place, "state") + "</AdministrativeAreaName></AdministrativeArea></Country></AddressDetails>"
                        + "<Point><coordinates>" + str(place, "lon") + "," + str(place, "lat") + ",0</coordinates></Point>"
                        + "</Placemark></Response></kml>");
            }
        }
        return StandInServer.Response.xml("<kml><Response><name>" + esc(q) + "</name><Status><code>602</code></Status></Response></kml>");
    }

    // ---------------------------------------------------------------- drugs

    /** GetProductDetails (mode StartsWith or Contains, name) and GetTopSearchedDrugDetails: an ArrayOfDrug. */
    private StandInServer.Response drugList(StandInServer.Request request) {
        boolean top = request.path.endsWith("GetTopSearchedDrugDetails");
        String name = lower(request.query.get("name"));
        boolean startsWith = "StartsWith".equalsIgnoreCase(request.query.get("mode"));
        StringBuilder out = new StringBuilder("<ArrayOfDrug>");
        for (JsonObject drug : objects(drugs, "drugs")) {
            String drugName = lower(str(drug, "name"));
            boolean match = top ? drug.get("top").getAsBoolean()
                    : !name.isEmpty() && (startsWith ? drugName.startsWith(name) : drugName.contains(name));
            if (match) {
                out.append("<Drug>").append(tag("Id", str(drug, "id"))).append(tag("Name", str(drug, "name"))).append("</Drug>");
            }
        }
        return StandInServer.Response.xml(out.append("</ArrayOfDrug>").toString());
    }

    private StandInServer.Response monograph(StandInServer.Request request) {
        JsonObject drug = drugWhere("name", request.query.get("drugName"));
        if (drug == null) {
            return StandInServer.Response.xml("<DrugServiceResults></DrugServiceResults>");
        }
        return StandInServer.Response.xml("<DrugServiceResults drugid=\"" + str(drug, "id") + "\"><Monograph>"
                + tag("DrugName", str(drug, "name")) + tag("Pronunciation", str(drug, "pron"))
                + tag("CommonBrandName", str(drug, "brands")) + tag("Uses", str(drug, "uses"))
                + tag("HowToUse", str(drug, "howto")) + tag("SideEffects", str(drug, "sideeffects"))
                + tag("Precautions", str(drug, "precautions")) + tag("Interactions", str(drug, "interactions"))
                + tag("Overdose", str(drug, "overdose")) + tag("warning", str(drug, "warning"))
                + "</Monograph></DrugServiceResults>");
    }

    private StandInServer.Response images(StandInServer.Request request) {
        JsonObject drug = drugWhere("id", request.query.get("drugId"));
        StringBuilder out = new StringBuilder("<DrugServiceResults><Images>");
        if (drug != null) {
            for (JsonElement image : drug.getAsJsonArray("images")) {
                out.append(tag("string", baseUrl + DRUG_IMAGES + image.getAsString()));
            }
        }
        return StandInServer.Response.xml(out.append("</Images></DrugServiceResults>").toString());
    }

    /** The drugs with a pill of the imprint (its start), shape and colour given; 0 or an empty value matches any. */
    private List<JsonObject> pills(String imprint, String shape, String color) {
        List<JsonObject> found = new ArrayList<>();
        String wanted = lower(imprint).trim();
        for (JsonObject drug : objects(drugs, "drugs")) {
            for (JsonElement element : drug.getAsJsonArray("pills")) {
                JsonObject pill = element.getAsJsonObject();
                if ((wanted.isEmpty() || lower(str(pill, "imprint")).startsWith(wanted))
                        && any(shape, str(pill, "shape")) && any(color, str(pill, "color"))) {
                    found.add(drug);
                    break;
                }
            }
        }
        return found;
    }

    private static boolean any(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("0") || wanted.equals("-1") || wanted.equals(value);
    }

    /** AdvancedSearch?imprint&shape&color: the names of the drugs of the pills found, an ArrayOfString. */
    private StandInServer.Response pillsXml(StandInServer.Request request) {
        StringBuilder out = new StringBuilder("<ArrayOfString>");
        for (JsonObject drug : pills(request.query.get("imprint"), request.query.get("shape"), request.query.get("color"))) {
            out.append(tag("string", str(drug, "name")));
        }
        return StandInServer.Response.xml(out.append("</ArrayOfString>").toString());
    }

    /** pills/<imprint>/<other>/<shape>/<color>/<page>/<size>: {"data":{"DrugPills":[...]}}. */
    private StandInServer.Response pillsJson(StandInServer.Request request) {
        String[] parts = request.path.substring(request.path.indexOf("/pills/") + "/pills/".length()).split("/", -1);
        String imprint = parts.length > 0 ? parts[0] : "";
        String shape = parts.length > 2 ? parts[2] : "0";
        String color = parts.length > 3 ? parts[3] : "0";
        JsonArray pills = new JsonArray();
        for (JsonObject drug : pills(imprint, shape, color)) {
            JsonObject pill = new JsonObject();
            pill.addProperty("DrugId", str(drug, "id"));
            pill.addProperty("DrugName", str(drug, "name"));
            pills.add(pill);
        }
        JsonObject data = new JsonObject();
        data.add("DrugPills", pills);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return StandInServer.Response.json(answer.toString());
    }

    private JsonObject drugWhere(String key, String value) {
        for (JsonObject drug : objects(drugs, "drugs")) {
            if (str(drug, key).equalsIgnoreCase(value == null ? "" : value.trim())) {
                return drug;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- glossary

    private JsonArray terms(boolean withDetails) {
        JsonArray all = new JsonArray();
        for (JsonObject term : objects(glossary, "terms")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("ID", term.get("ID").getAsInt());
            entry.addProperty("Term", str(term, "Term"));
            all.add(withDetails ? term : entry);
        }
        return all;
    }

    private StandInServer.Response term(StandInServer.Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        for (JsonElement term : terms(true)) {
            if (str(term.getAsJsonObject(), "ID").equals(id)) {
                return StandInServer.Response.json(term.toString());
            }
        }
        return StandInServer.Response.status(404, "no term " + id);
    }

    // ---------------------------------------------------------------- Walgreens

    /** POST {apiKey, affId, act: mweb5Url, ...}: a session token and the landing page to post the refill to. */
    private StandInServer.Response walgreensSession(StandInServer.Request request) {
        JsonObject ask = JsonParser.parseString(request.body.isEmpty() ? "{}" : request.body).getAsJsonObject();
        if (!"mweb5Url".equals(str(ask, "act")) || str(ask, "affId").isEmpty()) {
            return StandInServer.Response.status(400, "not a session request");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        String host = request.header("host");
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("landingUrl", "http://" + host + WALGREENS_LANDING);
        return StandInServer.Response.json(answer.toString());
    }

    /** The landing page: the posted refill (its JSON) of a session handed out before. */
    private StandInServer.Response walgreensLanding(StandInServer.Request request) {
        JsonObject refill;
        try {
            refill = JsonParser.parseString(request.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandInServer.Response.status(400, "not a refill");
        }
        if (!tokens.contains(str(refill, "token"))) {
            return StandInServer.Response.status(403, "unknown session");
        }
        return StandInServer.Response.text("Prescription " + str(refill, "rxNo") + " is ready to refill.");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject load(String path) {
        return JsonParser.parseString(StandInServer.data(path)).getAsJsonObject();
    }

    private static List<JsonObject> objects(JsonObject data, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(key)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in miles. */
    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String round(double miles) {
        return String.format(Locale.ROOT, "%.1f", miles);
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    /** The text of the first element of that name in a request. */
    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    /** An attribute of the first element of that name in a request. */
    private static String attribute(String xml, String element, String attribute) {
        Matcher m = Pattern.compile("<" + element + "\\b[^>]*\\b" + attribute + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : "";
    }
}
