/*
 * Stand-in endpoints of the ads part (not the real ad services): the Proclivity bidding service,
 * POST adpredictionservice/transform. The body is the ad request's targeting as a JSON object; the
 * answer lists the predicted bids for its position ("pos"), from stubs/server/data/ads/proclivity-<pos>.json,
 * in the format ProclivityParser reads: {"predictions": [{"width", "height", "price", "asid", ...}]}.
 * A position without a file gets no predictions.
 */
package com.beltenex.standin;

import java.io.UncheckedIOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers 405 to anything but POST, then takes the first "pos" given as a quoted number by regex
 * over the raw body, without parsing the JSON.
 */
public final class AdsEndpoints implements StandInServer.Endpoints {

    private static final Pattern POS = Pattern.compile("\"pos\"\\s*:\\s*\"(\\d+)\"");

    @Override
    public void register(StandInServer server) {
        server.handle("/adpredictionservice/transform", request -> {
            if (!"POST".equals(request.method)) {
                return StandInServer.Response.status(405, "POST only");
            }
            Matcher pos = POS.matcher(request.body);
            String predictions = "[]";
            if (pos.find()) {
                try {
                    predictions = StandInServer.data("ads/proclivity-" + pos.group(1) + ".json").trim();
                } catch (UncheckedIOException noBidsForThisPosition) {
                    predictions = "[]";
                }
            }
            return StandInServer.Response.json("{\"predictions\": " + predictions + "}");
        });
    }
}
