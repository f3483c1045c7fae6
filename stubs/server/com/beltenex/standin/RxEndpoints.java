/*
 * Stand-in endpoints of the Rx pricing services (not the real ones), answering in the forms that
 * com.beltenex.webmdrx parses, from stubs/server/data/rx/: drugs.json (drug families, each with its
 * names, forms, strengths with NDCs, quantities and unit prices, and a brand's manufacturer coupon),
 * pharmacies.json (with positions and price factors) and zips.json (zip positions). Under /rx/: the
 * drug search (names containing the query), the top drug savings, a drug's forms (by NDC or SEO
 * name), the prices of a strength (by NDC or variant id) for a quantity near a point or zip (within
 * the radius, local pharmacies rolled up into one row with their price range, cheapest first), the
 * manufacturer coupon of a brand and its text message, the discount card by text message
 * (/rx/sms) and by e-mail (/rx/api/email); and the Rx newsletter subscription
 * (/newsletters/subscribe/rx). Messages, e-mails and subscriptions are kept for the run. Requests
 * must carry the HMAC headers (enc_data, timestamp, client_id) of a client in clients.json; others
 * get 401.
 */
package com.beltenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Every handler except the sent log runs behind StandInServer.signed and parses its JSON data
 * afresh on each call. Replies use a code, status and data envelope. A price comes from price():
 * the strength's unit price times the quantity times the pharmacy's factor, plus a fixed 2.00 fee,
 * rounded to cents. estPrice() works the same way from the estimated unit price, without the
 * factor. The sent list is made in register and shared only by the handlers registered with it, so
 * GET /standin/rx/sent lists what the coupon, sms, email and subscribe handlers accepted.
 */
public final class RxEndpoints implements StandInServer.Endpoints {

    private static final Gson GSON = new Gson();
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final double DISPENSING_FEE = 2.0;
    private static final String OTHER = "OTHER";

    @Override
    public void register(StandInServer server) {
        // The text messages, e-mails and subscriptions sent while this server runs (the request
        // bodies), oldest first; GET /standin/rx/sent lists them.
        List<JsonObject> sent = new CopyOnWriteArrayList<>();
        server.handle("/rx/typeahead/", StandInServer.signed("rx/clients.json", RxEndpoints::search));
        server.handle("/rx/savings/top-drugs", StandInServer.signed("rx/clients.json", request -> topDrugs()));
        server.handle("/rx/forms/v2/", StandInServer.signed("rx/clients.json", RxEndpoints::forms));
        server.handle("/rx/pricing/", StandInServer.signed("rx/clients.json", RxEndpoints::prices));
        server.handle("/rx/manufacturer-coupon/", StandInServer.signed("rx/clients.json", request -> manufacturerCoupon(request, sent)));
        server.handle("/rx/sms", StandInServer.signed("rx/clients.json", request -> sms(request, sent)));
        server.handle("/rx/api/email", StandInServer.signed("rx/clients.json", request -> email(request, sent)));
        server.handle("/newsletters/subscribe/rx", StandInServer.signed("rx/clients.json", request -> subscribe(request, sent)));
        server.handle("/standin/rx/sent", request -> StandInServer.Response.json(GSON.toJson(sent)));
    }

    private static StandInServer.Response search(StandInServer.Request request) {
        String query = lastSegment(request.path).toLowerCase(Locale.US);
        int max = Integer.parseInt(request.query.getOrDefault("maxResults", "10"));
        JsonArray data = new JsonArray();
        for (JsonElement family : drugs()) {
            for (JsonElement element : family.getAsJsonObject().getAsJsonArray("names")) {
                JsonObject name = element.getAsJsonObject();
                String drug = name.get("drug").getAsString();
                if (data.size() < max && !query.isEmpty() && drug.toLowerCase(Locale.US).contains(query)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("seo_name", family.getAsJsonObject().get("seo_name").getAsString());
                    item.addProperty("display_name", drug);
                    item.addProperty("ndc", top(name.getAsJsonArray("forms"), "strengths").getAsJsonArray("NDC").get(0).getAsString());
                    data.add(item);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("data", data);
        body.addProperty("count", data.size());
        body.addProperty("status", "ok");
        return StandInServer.Response.json(GSON.toJson(body));
    }

    /** Each family's top dosage, its lowest price anywhere against its estimated cash price. */
    private static StandInServer.Response topDrugs() {
        JsonArray list = new JsonArray();
        for (JsonElement element : drugs()) {
            JsonObject family = element.getAsJsonObject();
            JsonObject name = top(family.getAsJsonArray("names"), null);
            JsonObject form = top(name.getAsJsonArray("forms"), null);
            JsonObject strength = top(form.getAsJsonArray("strengths"), null);
            JsonObject quantity = top(strength.getAsJsonArray("Quantity"), null);
            double amount = quantity.get("value").getAsDouble();
            double lowest = Double.MAX_VALUE;
            for (JsonElement pharmacy : pharmacies()) {
                lowest = Math.min(lowest, price(strength, amount, pharmacy.getAsJsonObject()));
            }
            double est = estPrice(strength, amount);
            JsonObject item = new JsonObject();
            item.addProperty("drugName", name.get("drug").getAsString());
            item.addProperty("form", form.get("form").getAsString());
            item.addProperty("strength", strength.get("strength").getAsString());
            item.addProperty("NDC", strength.getAsJsonArray("NDC").get(0).getAsString());
            item.addProperty("id", strength.get("variant_id").getAsString());
            item.addProperty("seoName", family.get("seo_name").getAsString());
            item.addProperty("friendlyUrl", family.get("friendlyUrl").getAsString());
            item.addProperty("displayQuantity", String.format(Locale.US, "%.0f", amount));
            item.addProperty("Quantity", amount);
            item.addProperty("savingsPercentage", Math.round((est - lowest) / est * 100));
            item.addProperty("savingsPrice", String.format(Locale.US, "%.2f", lowest));
            item.addProperty("estCashSavings", String.format(Locale.US, "%.2f", est));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("status", "ok");
        body.addProperty("count", list.size());
        body.add("drugPricingList", list);
        return StandInServer.Response.json(GSON.toJson(body));
    }

    /** The names, forms and strengths of the family of an NDC or SEO name. */
    private static StandInServer.Response forms(StandInServer.Request request) {
        String id = lastSegment(request.path);
        for (JsonElement element : drugs()) {
            JsonObject family = element.getAsJsonObject();
            if (family.get("seo_name").getAsString().equals(id) || findStrength(family, id) != null) {
                JsonArray names = family.getAsJsonArray("names").deepCopy();
                for (JsonElement name : names) {
                    name.getAsJsonObject().remove("manufacturerCoupon");
                    name.getAsJsonObject().addProperty("friendlyUrl", family.get("friendlyUrl").getAsString());
                }
                if (findStrength(family, id) != null) {
                    markTop(names, id);
                }
                JsonObject meta = new JsonObject();
                meta.addProperty("VendorResponseTime", 1);
                meta.addProperty("BelteNexResponse", 1);
                JsonObject rxform = new JsonObject();
                rxform.add("data", names);
                rxform.add("meta", meta);
                JsonObject data = new JsonObject();
                data.add("rxform", rxform);
                JsonObject body = new JsonObject();
                body.addProperty("code", 0);
                body.add("data", data);
                body.addProperty("status", "ok");
                return StandInServer.Response.json(GSON.toJson(body));
            }
        }
        return StandInServer.Response.status(404, "no such drug: " + id);
    }

    /** /rx/pricing/{ndc|variant_id}/{id}/{packageSize}/{quantity}/{zip}?lat&lng&rad&rollup */
    private static StandInServer.Response prices(StandInServer.Request request) {
        String[] parts = request.path.substring("/rx/pricing/".length()).split("/");
        if (parts.length < 5) {
            return StandInServer.Response.status(400, "expected type/id/packageSize/quantity/zip");
        }
        JsonObject strength = null;
        for (JsonElement family : drugs()) {
            JsonObject found = findStrength(family.getAsJsonObject(), parts[1]);
            strength = found != null ? found : strength;
        }
        if (strength == null) {
            return StandInServer.Response.status(404, "no such drug: " + parts[1]);
        }
        double amount = Double.parseDouble(parts[3]);
        double[] point = point(request, parts[4]);
        double radius = Double.parseDouble(request.query.getOrDefault("rad", "50"));
        boolean rollup = Boolean.parseBoolean(request.query.getOrDefault("rollup", "false"));
        List<JsonObject> prices = new ArrayList<>();
        double otherMin = Double.MAX_VALUE;
        double otherMax = 0;
        for (JsonElement element : point == null ? new JsonArray() : pharmacies()) {
            JsonObject pharmacy = element.getAsJsonObject().deepCopy();
            double distance = miles(point[0], point[1], pharmacy.get("Latitude").getAsDouble(), pharmacy.get("Longitude").getAsDouble());
            if (distance > radius) {
                continue;
            }
            double price = price(strength, amount, pharmacy);
            if (rollup && OTHER.equals(pharmacy.get("PharmacyGroup").getAsString())) {
                otherMin = Math.min(otherMin, price);
                otherMax = Math.max(otherMax, price);
            }
            pharmacy.remove("priceFactor");
            pharmacy.addProperty("Distance", Math.round(distance * 100) / 100.0);
            JsonObject regular = new JsonObject();
            regular.addProperty("EstPrice", estPrice(strength, amount));
            JsonObject info = new JsonObject();
            info.addProperty("DiscountPricing", price);
            info.add("RegularPricing", regular);
            JsonObject item = new JsonObject();
            item.add("DrugPriceInfo", info);
            item.add("Pharmacy", pharmacy);
            prices.add(item);
        }
        prices.sort(Comparator.comparingDouble(p -> p.getAsJsonObject("DrugPriceInfo").get("DiscountPricing").getAsDouble()));
        JsonArray list = new JsonArray();
        boolean otherListed = false;
        for (JsonObject item : prices) {
            JsonObject pharmacy = item.getAsJsonObject("Pharmacy");
            if (rollup && OTHER.equals(pharmacy.get("PharmacyGroup").getAsString())) {
                if (otherListed) {
                    continue;
                }
                otherListed = true;
                pharmacy.addProperty("PharmacyGroupMinPrice", otherMin);
                pharmacy.addProperty("PharmacyGroupMaxPrice", otherMax);
            }
            list.add(item);
        }
        JsonObject pricingData = new JsonObject();
        pricingData.addProperty("id", parts[1]);
        pricingData.addProperty("Quantity", parts[3]);
        pricingData.add("Prices", list);
        JsonObject meta = new JsonObject();
        meta.addProperty("VendorResponseTime", 1);
        JsonObject rxpricing = new JsonObject();
        rxpricing.add("data", pricingData);
        rxpricing.add("meta", meta);
        JsonObject data = new JsonObject();
        data.add("rxpricing", rxpricing);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.add("data", data);
        body.addProperty("status", "ok");
        return StandInServer.Response.json(GSON.toJson(body));
    }

    /** GET .../{ndc}: the coupon of the brand of the NDC; POST .../{ndc}/sms: texts it to {"phone"}. */
    private static StandInServer.Response manufacturerCoupon(StandInServer.Request request, List<JsonObject> sent) {
        String[] parts = request.path.substring("/rx/manufacturer-coupon/".length()).split("/");
        JsonObject coupon = null;
        for (JsonElement family : drugs()) {
            for (JsonElement name : family.getAsJsonObject().getAsJsonArray("names")) {
                if (name.getAsJsonObject().has("manufacturerCoupon") && hasNdc(name.getAsJsonObject(), parts[0])) {
                    coupon = name.getAsJsonObject().getAsJsonObject("manufacturerCoupon");
                }
            }
        }
        if (coupon == null) {
            return StandInServer.Response.status(404, "no manufacturer coupon for " + parts[0]);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        if (parts.length > 1 && parts[1].equals("sms") && "POST".equals(request.method)) {
            JsonObject message = GSON.fromJson(request.body, JsonObject.class);
            String phone = digits(message.has("phone") ? message.get("phone").getAsString() : "");
            body.addProperty("drug_ndc", parts[0]);
            if (phone.length() != 10) {
                body.addProperty("status", "generic error");
                body.addProperty("data", "E102: Please enter a valid 10-digit mobile number.");
            } else {
                message.addProperty("to", phone);
                message.addProperty("kind", "manufacturer-coupon");
                message.addProperty("ndc", parts[0]);
                sent.add(message);
                body.addProperty("status", "OK");
                body.addProperty("data", "The coupon was sent.");
            }
            return StandInServer.Response.json(GSON.toJson(body));
        }
        body.add("data", coupon);
        body.addProperty("isParticipant", true);
        body.addProperty("status", "ok");
        return StandInServer.Response.json(GSON.toJson(body));
    }

    /** The discount card by text message: a 10-digit phone and a card with its pharmacy and price. */
    private static StandInServer.Response sms(StandInServer.Request request, List<JsonObject> sent) {
        JsonObject message = GSON.fromJson(request.body, JsonObject.class);
        String phone = digits(message.has("phone") ? message.get("phone").getAsString() : "");
        boolean ok = phone.length() == 10 && hasCard(message);
        if (ok) {
            message.addProperty("kind", "sms");
            sent.add(message);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", ok ? 0 : 400);
        inner.addProperty("data", ok);
        inner.addProperty("status", ok ? "ok" : "error");
        JsonObject body = new JsonObject();
        body.addProperty("code", inner.get("code").getAsInt());
        body.add("data", inner);
        body.addProperty("status", inner.get("status").getAsString());
        return StandInServer.Response.json(GSON.toJson(body));
    }

    /** The discount card by e-mail: an address and a card with its pharmacy and price. */
    private static StandInServer.Response email(StandInServer.Request request, List<JsonObject> sent) {
        JsonObject mail = GSON.fromJson(request.body, JsonObject.class);
        String address = mail.has("recipientEmail") ? mail.get("recipientEmail").getAsString() : "";
        boolean ok = EMAIL.matcher(address).matches() && hasCard(mail);
        if (ok) {
            mail.addProperty("kind", "email");
            sent.add(mail);
        }
        JsonObject data = new JsonObject();
        data.addProperty("email", address);
        data.addProperty("trigger", "rx-card");
        JsonObject body = new JsonObject();
        body.addProperty("code", ok ? 0 : 400);
        body.add("data", data);
        body.addProperty("status", ok ? "ok" : "error");
        return StandInServer.Response.json(GSON.toJson(body));
    }

    private static StandInServer.Response subscribe(StandInServer.Request request, List<JsonObject> sent) {
        JsonObject subscription = GSON.fromJson(request.body, JsonObject.class);
        String address = subscription.has("Email") ? subscription.get("Email").getAsString() : "";
        if (!EMAIL.matcher(address).matches()) {
            return StandInServer.Response.status(400, "invalid e-mail address");
        }
        subscription.addProperty("kind", "subscribe");
        sent.add(subscription);
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "Subscribed");
        body.addProperty("stat", "ok");
        body.addProperty("subscriberKey", address.toLowerCase(Locale.US));
        body.add("usertype", null);
        return StandInServer.Response.json(GSON.toJson(body));
    }

    private static boolean hasCard(JsonObject body) {
        JsonObject card = body.has("card") && body.get("card").isJsonObject() ? body.getAsJsonObject("card") : null;
        return card != null && card.has("Pharmacy") && !card.get("Pharmacy").getAsString().isEmpty()
                && card.has("Price") && !card.get("Price").getAsString().isEmpty();
    }

    private static double price(JsonObject strength, double amount, JsonObject pharmacy) {
        double price = strength.get("unitPrice").getAsDouble() * amount * pharmacy.get("priceFactor").getAsDouble() + DISPENSING_FEE;
        return Math.round(price * 100) / 100.0;
    }

    private static double estPrice(JsonObject strength, double amount) {
        return Math.round((strength.get("estUnitPrice").getAsDouble() * amount + DISPENSING_FEE) * 100) / 100.0;
    }

    /** The lat and lng of the query, else the position of the zip; null for an unknown zip. */
    private static double[] point(StandInServer.Request request, String zip) {
        if (request.query.containsKey("lat") && request.query.containsKey("lng")) {
            return new double[]{Double.parseDouble(request.query.get("lat")), Double.parseDouble(request.query.get("lng"))};
        }
        JsonObject position = GSON.fromJson(StandInServer.data("rx/zips.json"), JsonObject.class).getAsJsonObject(zip);
        return position == null ? null : new double[]{position.get("lat").getAsDouble(), position.get("lng").getAsDouble()};
    }

    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The strength of the family with this NDC or variant id. */
    private static JsonObject findStrength(JsonObject family, String id) {
        for (JsonElement name : family.getAsJsonArray("names")) {
            for (JsonElement form : name.getAsJsonObject().getAsJsonArray("forms")) {
                for (JsonElement element : form.getAsJsonObject().getAsJsonArray("strengths")) {
                    JsonObject strength = element.getAsJsonObject();
                    if (strength.get("variant_id").getAsString().equals(id) || contains(strength.getAsJsonArray("NDC"), id)) {
                        return strength;
                    }
                }
            }
        }
        return null;
    }

    /** Flags the name, form and strength of the requested NDC or variant id as the ones shown first. */
    private static void markTop(JsonArray names, String id) {
        for (JsonElement name : names) {
            boolean nameHas = false;
            for (JsonElement form : name.getAsJsonObject().getAsJsonArray("forms")) {
                boolean formHas = false;
                for (JsonElement element : form.getAsJsonObject().getAsJsonArray("strengths")) {
                    JsonObject strength = element.getAsJsonObject();
                    boolean has = strength.get("variant_id").getAsString().equals(id) || contains(strength.getAsJsonArray("NDC"), id);
                    strength.addProperty("isDisplayTop", has);
                    formHas |= has;
                }
                form.getAsJsonObject().addProperty("isDisplayTop", formHas);
                nameHas |= formHas;
            }
            name.getAsJsonObject().addProperty("isDisplayTop", nameHas);
        }
    }

    private static boolean hasNdc(JsonObject name, String ndc) {
        for (JsonElement form : name.getAsJsonArray("forms")) {
            for (JsonElement strength : form.getAsJsonObject().getAsJsonArray("strengths")) {
                if (contains(strength.getAsJsonObject().getAsJsonArray("NDC"), ndc)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The entry flagged isDisplayTop (the first when none is); with a key, the top entry of its list. */
    private static JsonObject top(JsonArray list, String key) {
        JsonObject chosen = list.get(0).getAsJsonObject();
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("isDisplayTop").getAsBoolean()) {
                chosen = element.getAsJsonObject();
                break;
            }
        }
        return key == null ? chosen : top(chosen.getAsJsonArray(key), null);
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }

    private static String lastSegment(String path) {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return java.net.URLDecoder.decode(trimmed.substring(trimmed.lastIndexOf('/') + 1), StandardCharsets.UTF_8).trim();
    }

    private static JsonArray drugs() {
        return GSON.fromJson(StandInServer.data("rx/drugs.json"), JsonArray.class);
    }

    private static JsonArray pharmacies() {
        return GSON.fromJson(StandInServer.data("rx/pharmacies.json"), JsonArray.class);
    }
}
