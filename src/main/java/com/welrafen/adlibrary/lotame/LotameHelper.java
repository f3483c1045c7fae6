package com.welrafen.adlibrary.lotame;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for Lotame client
 */

public class LotameHelper {

    //adapter positions of the symptom checker screens
    private static final int POSITION_SETTINGS = 0;
    private static final int POSITION_ENTER_SYMPTOMS = 1;
    private static final int POSITION_IMPROVE_YOUR_RESULTS = 2;
    private static final int POSITION_POSSIBLE_CONDITIONS = 3;

    /**
     * One shared client. The first caller's context and ad type decide it, and later arguments are
     * ignored.
     */
    private static LotameClient instance;

    public static LotameClient getLotameClientInstance(Context context, int adTypeId) {
        if(instance == null) {
            instance = new LotameClient(adTypeId, context);
        }
        return instance;
    }

    /**
     * Returns null for null or empty input. Otherwise an audience with abbreviation "all" is
     * always appended. Parsed JSON that is present must include Profile with an Audience array, or
     * the add throws.
     */
    public static AudienceInfoResponse parseLotameGetAudienceInfoResponse(String rawResponse) {

        if (rawResponse != null && !rawResponse.equalsIgnoreCase("")) {
            Gson gson = new Gson();
            AudienceInfoResponse audienceInfoResponse = gson.fromJson(rawResponse, AudienceInfoResponse.class);

            Audience all = new Audience();
            all.setAbbr("all");

            if (audienceInfoResponse != null) {
                audienceInfoResponse.getProfile().getAudiences().getAudience().add(all);
            } else {
                //we don't have any existing data, create  a new object and add an audience object
                audienceInfoResponse = new AudienceInfoResponse();
                audienceInfoResponse.setProfile(new Profile());
                audienceInfoResponse.getProfile().setAudiences(new Audiences());
                List<Audience> audiences = new ArrayList<>();
                audiences.add(all);
                audienceInfoResponse.getProfile().getAudiences().setAudience(audiences);
            }

            return audienceInfoResponse;
        } else {
            return null;
        }
    }

    /**
     * If user comes back from the enter symptoms screen to the settings screen, they could change
     * their checkbox selections. In that case save user preferences.
     */
    public static boolean shouldSaveSymptomCheckerUserSettings(int oldAdapterPosition, int newAdapterPosition) {

        // True only when going back from enter symptoms (1) to settings (0). Every other move,
        // including forward, gives false.
        return newAdapterPosition == POSITION_SETTINGS && oldAdapterPosition == POSITION_ENTER_SYMPTOMS;
    }
}
