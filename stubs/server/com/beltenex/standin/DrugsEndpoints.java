/*
 * Stand-in endpoints of the drug information services (not the real ones), answering in the forms
 * that com.welrafen.wbmddrugscommons parses, from stubs/server/data/drugs/: the drug name search
 * (dfetypeahead, names starting with the query, A to Z), a drug's monograph (drug_detail, by drug id or
 * NDC), the sponsor programs file (tts_drugs.wxml), the drug ids whose reviews a drug shares
 * (get_redirected_drug_ids), the reviews of a drug (drugs_reviews: sorted and paged, or the options
 * of the write-a-review form) and SaveRating, which keeps a review for the rest of the run so that
 * drugs_reviews lists it. Requests other than the TTS file must carry the HMAC headers (enc_data,
 * timestamp, client_id) of a client in clients.json; others get 401.
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DrugsEndpoints implements StandInServer.Endpoints {

    private static final Gson GSON = new Gson();
    private static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a";
    private static final String[] GENDERS = {"", "Male", "Female", "Transgender", "Nonbinary", "Other"};
    private static final String[] USER_TYPES = {"", "Patient", "Caregiver"};

    @Override
    public void register(StandInServer server) {
        // The reviews saved while this server runs, by drug id (without its FDB_ prefix).
        Map<String, List<JsonObject>> savedReviews = new ConcurrentHashMap<>();
        server.handle("/search/spider/dfetypeahead", StandInServer.signed("drugs/clients.json", DrugsEndpoints::search));
        server.handle("/search/spider/drug_detail", StandInServer.signed("drugs/clients.json", request -> detail(request, server.baseUrl())));
        server.handle("/search/spider/get_redirected_drug_ids", StandInServer.signed("drugs/clients.json", DrugsEndpoints::redirectedIds));
        server.handle("/search/spider/drugs_reviews", StandInServer.signed("drugs/clients.json", request -> reviews(request, savedReviews)));
        server.handle("/drugs/ratings/SaveRating", StandInServer.signed("drugs/clients.json", request -> saveRating(request, savedReviews)));
        server.handle("/drugs/tts/", request -> StandInServer.Response.xml(StandInServer.data("drugs/tts_drugs.wxml")));
    }

    private static StandInServer.Response search(StandInServer.Request request) {
        String query = request.query.getOrDefault("q", "").trim().toLowerCase(Locale.US);
        int count = Integer.parseInt(request.query.getOrDefault("count", "40"));
        JsonArray docs = new JsonArray();
        List<JsonElement> byName = new ArrayList<>(drugs().asList());
        byName.sort(Comparator.comparing(drug -> drug.getAsJsonObject().get("title").getAsString()));
        for (JsonElement element : byName) {
            JsonObject drug = element.getAsJsonObject();
            if (docs.size() < count && drug.get("title").getAsString().toLowerCase(Locale.US).startsWith(query)) {
                JsonObject doc = new JsonObject();
                for (String key : new String[]{"drug_id_s", "mono_id_s", "title", "url_s", "istop_s"}) {
                    doc.add(key, drug.get(key));
                }
                doc.addProperty("id", "drug-" + id(drug.get("drug_id_s").getAsString()));
                docs.add(doc);
            }
        }
        JsonObject results = new JsonObject();
        results.addProperty("code", 200);
        results.add("docs", docs);
        results.add("facets", new JsonObject());
        results.addProperty("nextCursorMark", "");
        results.addProperty("numFound", docs.size());
        results.addProperty("start", 0);
        JsonObject echo = new JsonObject();
        for (String key : new String[]{"q", "type", "cache_2", "count"}) {
            echo.addProperty(key, request.query.getOrDefault(key, ""));
        }
        JsonObject data = new JsonObject();
        data.add("docs", results);
        data.add("query", echo);
        return ok(data);
    }

    private static StandInServer.Response detail(StandInServer.Request request, String baseUrl) {
        JsonObject drug = findDrug(request.query.get("drugid"), request.query.get("ndc"));
        if (drug == null) {
            return StandInServer.Response.status(404, "no such drug");
        }
        JsonObject data = drug.getAsJsonObject("detail").deepCopy();
        // Image paths of the data file are on this server.
        if (data.has("images")) {
            for (JsonElement image : data.getAsJsonArray("images")) {
                String path = image.getAsJsonObject().get("path").getAsString();
                image.getAsJsonObject().addProperty("path", path.startsWith("/") ? baseUrl + path : path);
            }
        }
        return ok(data);
    }

    private static StandInServer.Response redirectedIds(StandInServer.Request request) {
        JsonObject drug = findDrug(request.query.get("drugid"), null);
        if (drug == null) {
            return StandInServer.Response.status(404, "no such drug");
        }
        String id = id(drug.get("drug_id_s").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("id", drug.get("drug_id_s").getAsString());
        data.addProperty("title", drug.get("title").getAsString());
        JsonElement redirects = reviewData().getAsJsonObject("redirects").get(id);
        data.add("redirecteddrugid_mvs", redirects == null ? new JsonArray() : redirects);
        return ok(data);
    }

    private static StandInServer.Response reviews(StandInServer.Request request, Map<String, List<JsonObject>> savedReviews) {
        JsonObject drug = findDrug(request.query.get("drugid"), null);
        if (drug == null) {
            return StandInServer.Response.status(404, "no such drug");
        }
        String id = id(drug.get("drug_id_s").getAsString());
        List<JsonObject> reviews = new ArrayList<>();
        String ids = request.query.getOrDefault("redirecteddrugid", id);
        for (String reviewed : ids.split(" OR ")) {
            JsonElement seeded = reviewData().getAsJsonObject("reviews").get(id(reviewed.trim()));
            if (seeded != null) {
                for (JsonElement review : seeded.getAsJsonArray()) {
                    reviews.add(withOverall(review.getAsJsonObject()));
                }
            }
            reviews.addAll(savedReviews.getOrDefault(id(reviewed.trim()), List.of()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("drug_name", drug.get("title").getAsString());
        data.addProperty("total_review", reviews.size());
        if (Boolean.parseBoolean(request.query.get("writereview"))) {
            data.add("condition_writereview_mvs", lookups(reviewData().getAsJsonObject("conditions").get(id),
                    "secondaryid_s", "secondaryvalue_s"));
            data.add("age_range_lookup", lookups(reviewData().get("age_ranges"), "lookupid_s", "lookupvalue_s"));
            data.add("time_on_medication_lookup", lookups(reviewData().get("times_on_medication"), "lookupid_s", "lookupvalue_s"));
            return ok(data);
        }
        JsonObject summary = new JsonObject();
        summary.add("effectiveness", average(reviews, "RatingCriteria1"));
        summary.add("easeofuse", average(reviews, "RatingCriteria2"));
        summary.add("satisfaction", average(reviews, "RatingCriteria3"));
        featured(summary, reviews, "helpful", review -> number(review, "RatingCriteria3") >= 4);
        featured(summary, reviews, "harmful", review -> number(review, "RatingCriteria3") <= 2);
        reviews.sort(order(request.query.getOrDefault("sortval", "1")));
        int size = Integer.parseInt(request.query.getOrDefault("pagesize", "10"));
        int page = Integer.parseInt(request.query.getOrDefault("pagenumber", "1"));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(reviews.size(), page * size); i++) {
            pageItems.add(reviews.get(i));
        }
        summary.add("review_nimvs", pageItems);
        JsonArray summaries = new JsonArray();
        summaries.add(summary);
        data.add("drug_review_nimvs", summaries);
        double overall = reviews.stream().mapToDouble(review -> review.get("OverAll_UserReviewRating").getAsDouble()).average().orElse(0);
        data.addProperty("overall_rating", Math.round(overall * 10) / 10.0);
        data.add("review_pagedata", new JsonObject());
        return ok(data);
    }

    private static StandInServer.Response saveRating(StandInServer.Request request, Map<String, List<JsonObject>> savedReviews) {
        JsonObject review = GSON.fromJson(request.body, JsonObject.class).getAsJsonObject("review");
        String drugId = id(review.get("PrimaryId").getAsString());
        int effectiveness = review.get("RatingCriteria1").getAsInt();
        int easeOfUse = review.get("RatingCriteria2").getAsInt();
        int satisfaction = review.get("RatingCriteria3").getAsInt();
        if (findDrug(drugId, null) == null || review.get("SecondaryId").getAsString().isEmpty()
                || Math.min(effectiveness, Math.min(easeOfUse, satisfaction)) < 1
                || Math.max(effectiveness, Math.max(easeOfUse, satisfaction)) > 5) {
            return StandInServer.Response.status(400, "incomplete review");
        }
        JsonObject item = new JsonObject();
        item.addProperty("userReviewId", "saved-" + System.nanoTime());
        item.addProperty("DisplayName", review.get("IsAnonymous").getAsBoolean() ? "" : review.get("DisplayName").getAsString());
        item.addProperty("AgeRange", lookupValue(reviewData().get("age_ranges"), review.get("LookupValue1").getAsString()));
        item.addProperty("TimeRange", lookupValue(reviewData().get("times_on_medication"), review.get("LookupValue2").getAsString()));
        item.addProperty("SecondaryName_s", lookupValue(reviewData().getAsJsonObject("conditions").get(drugId),
                review.get("SecondaryId").getAsString()));
        item.addProperty("Gender", GENDERS[Math.max(0, Math.min(GENDERS.length - 1, review.get("RatingCriteria6").getAsInt()))]);
        item.addProperty("Usertype", USER_TYPES[Math.max(0, Math.min(USER_TYPES.length - 1, review.get("RatingCriteria5").getAsInt()))]);
        item.addProperty("DatePosted", new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()));
        item.addProperty("RatingCriteria1", String.valueOf(effectiveness));
        item.addProperty("RatingCriteria2", String.valueOf(easeOfUse));
        item.addProperty("RatingCriteria3", String.valueOf(satisfaction));
        item.addProperty("FoundHelpfulCount", 0);
        item.addProperty("UserExperience", review.get("UserExperience").getAsString());
        savedReviews.computeIfAbsent(drugId, key -> new CopyOnWriteArrayList<>()).add(withOverall(item));
        JsonObject data = new JsonObject();
        data.addProperty("userReviewId", item.get("userReviewId").getAsString());
        return ok(data);
    }

    /** A review with its overall rating, the mean of its three criteria. */
    private static JsonObject withOverall(JsonObject review) {
        JsonObject copy = review.deepCopy();
        double overall = (number(review, "RatingCriteria1") + number(review, "RatingCriteria2") + number(review, "RatingCriteria3")) / 3;
        copy.addProperty("OverAll_UserReviewRating", Math.round(overall * 10) / 10.0);
        return copy;
    }

    private static double number(JsonObject review, String key) {
        return Double.parseDouble(review.get(key).getAsString());
    }

    private static JsonObject average(List<JsonObject> reviews, String key) {
        JsonObject rating = new JsonObject();
        double average = reviews.stream().mapToDouble(review -> number(review, key)).average().orElse(0);
        rating.addProperty("rating_avg_f", Math.round(average * 10) / 10.0);
        return rating;
    }

    /** The most helpful of the reviews that pass, as the featured positive or negative review. */
    private static void featured(JsonObject summary, List<JsonObject> reviews, String kind, java.util.function.Predicate<JsonObject> test) {
        reviews.stream().filter(test)
                .max(Comparator.comparingDouble(review -> review.get("FoundHelpfulCount").getAsDouble()))
                .ifPresent(review -> {
                    summary.addProperty(kind + "_review_userexperience", review.get("UserExperience").getAsString());
                    summary.addProperty(kind + "_review_count", review.get("FoundHelpfulCount").getAsInt());
                });
    }

    /** 1 most recent, 2 most helpful, 3 highest overall rating, 4 highest satisfaction, 5 lowest satisfaction. */
    private static Comparator<JsonObject> order(String sortValue) {
        switch (sortValue) {
            case "2":
                return Comparator.comparingDouble((JsonObject review) -> review.get("FoundHelpfulCount").getAsDouble()).reversed();
            case "3":
                return Comparator.comparingDouble((JsonObject review) -> review.get("OverAll_UserReviewRating").getAsDouble()).reversed();
            case "4":
                return Comparator.comparingDouble((JsonObject review) -> number(review, "RatingCriteria3")).reversed();
            case "5":
                return Comparator.comparingDouble((JsonObject review) -> number(review, "RatingCriteria3"));
            default:
                return Comparator.comparingLong((JsonObject review) -> posted(review)).reversed();
        }
    }

    private static long posted(JsonObject review) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(review.get("DatePosted").getAsString()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** [[id, value], ...] of reviews.json as objects with the given keys. */
    private static JsonArray lookups(JsonElement pairs, String idKey, String valueKey) {
        JsonArray lookups = new JsonArray();
        if (pairs != null) {
            for (JsonElement pair : pairs.getAsJsonArray()) {
                JsonObject lookup = new JsonObject();
                lookup.addProperty(idKey, pair.getAsJsonArray().get(0).getAsString());
                lookup.addProperty(valueKey, pair.getAsJsonArray().get(1).getAsString());
                lookups.add(lookup);
            }
        }
        return lookups;
    }

    private static String lookupValue(JsonElement pairs, String id) {
        if (pairs != null) {
            for (JsonElement pair : pairs.getAsJsonArray()) {
                if (pair.getAsJsonArray().get(0).getAsString().equals(id)) {
                    return pair.getAsJsonArray().get(1).getAsString();
                }
            }
        }
        return "";
    }

    /** The drug of drugs.json with this id (with or without its FDB_ prefix) or this NDC. */
    private static JsonObject findDrug(String drugId, String ndc) {
        for (JsonElement element : drugs()) {
            JsonObject drug = element.getAsJsonObject();
            if (drugId != null && id(drug.get("drug_id_s").getAsString()).equals(id(drugId))) {
                return drug;
            }
            JsonElement ndcs = drug.getAsJsonObject("detail").get("ndc");
            if (ndc != null && ndcs != null && ndcs.getAsJsonArray().contains(GSON.toJsonTree(ndc))) {
                return drug;
            }
        }
        return null;
    }

    /** "FDB_1001" and "1001" both give "1001". */
    private static String id(String drugId) {
        return drugId.trim().replaceFirst("^[^_]+_", "");
    }

    private static JsonArray drugs() {
        return GSON.fromJson(StandInServer.data("drugs/drugs.json"), JsonArray.class);
    }

    private static JsonObject reviewData() {
        return GSON.fromJson(StandInServer.data("drugs/reviews.json"), JsonObject.class);
    }

    private static StandInServer.Response ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", "success");
        body.add("data", data);
        return StandInServer.Response.json(GSON.toJson(body));
    }
}
