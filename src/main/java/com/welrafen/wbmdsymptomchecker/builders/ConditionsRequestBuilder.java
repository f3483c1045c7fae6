/*
 * Collects the inputs for a conditions request and turns them into one JSON object in build. The
 * constructor fixes the symptoms, user settings and sort. Refinements, medications,
 * preExistingConditions and duration are optional chained setters that can be called in any order
 * before build. Lists that were never set are sent as empty arrays, while duration and the profile
 * fields are left out when they hold nothing.
 */
package com.welrafen.wbmdsymptomchecker.builders;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdsymptomchecker.models.Refinement;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.utils.DurationLookUp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the body of a conditions request: the symptoms (with the focused one marked), the
 * refinement answers, medications, pre-existing conditions, duration and the user's profile.
 */
public class ConditionsRequestBuilder {

    private final SymptomCheckerTypeAheadResponse[] mSymptoms;
    private final SymptomCheckerUsersSettings mUserSettings;
    private final int mSort;
    /**
     * The empty-array defaults let build loop over lists the caller never set; passing null to a
     * setter instead makes build throw a NullPointerException.
     */
    private Refinement[] mRefinements = new Refinement[0];
    private SymptomCheckerTypeAheadResponse[] mMedications = new SymptomCheckerTypeAheadResponse[0];
    private SymptomCheckerTypeAheadResponse[] mPreExistingConditions = new SymptomCheckerTypeAheadResponse[0];
    /**
     * Holds the id the lookup returned, not the name; it is null when duration was never called.
     */
    private String mDuration;

    public ConditionsRequestBuilder(SymptomCheckerTypeAheadResponse[] symptoms, SymptomCheckerUsersSettings userSettings, int sort) {
        mSymptoms = symptoms;
        mUserSettings = userSettings;
        mSort = sort;
    }

    public SymptomCheckerTypeAheadResponse[] getSymptoms() {
        return mSymptoms;
    }

    public ConditionsRequestBuilder refinements(Refinement[] refinements) {
        mRefinements = refinements;
        return this;
    }

    public ConditionsRequestBuilder medications(SymptomCheckerTypeAheadResponse[] medications) {
        mMedications = medications;
        return this;
    }

    public ConditionsRequestBuilder preExistingConditions(SymptomCheckerTypeAheadResponse[] preExistingConditions) {
        mPreExistingConditions = preExistingConditions;
        return this;
    }

    /**
     * @param duration a duration name such as "Brief (6-48 hours)"; one without an id is not sent
     */
    public ConditionsRequestBuilder duration(String duration) {
        // The name is turned into an id right away, so build only ever sees the id.
        mDuration = new DurationLookUp().getDurationIdFromName(duration);
        return this;
    }

    public JSONObject build() throws JSONException {
        JSONObject body = new JSONObject();
        JSONArray symptoms = new JSONArray();
        for (SymptomCheckerTypeAheadResponse symptom : mSymptoms) {
            // Example: a symptom with id "12", name "fever" and focus set gives
            // {"id":"12","name":"fever","focus":true}. A null id or name drops that key, because
            // JSONObject.put removes a key when given null.
            symptoms.put(new JSONObject().put("id", symptom.getId()).put("name", symptom.getName())
                    .put("focus", symptom.isFocus()));
        }
        body.put("symptoms", symptoms);
        JSONArray refinements = new JSONArray();
        for (Refinement refinement : mRefinements) {
            // Each refinement sends only its own id and its parent symptom's id; the name is not
            // sent.
            refinements.put(new JSONObject().put("id", refinement.getId()).put("parent_id", refinement.getParentId()));
        }
        body.put("refinements", refinements);
        // Medications and pre-existing conditions go out as bare id arrays, for example ["3","8"].
        body.put("medications", ids(mMedications));
        body.put("pre_existing_conditions", ids(mPreExistingConditions));
        if (!StringExtensions.isNullOrEmpty(mDuration)) {
            body.put("duration", mDuration);
        }
        if (mUserSettings != null) {
            // An age of zero or below counts as unknown and is not sent.
            if (mUserSettings.getAge() > 0) {
                body.put("age", mUserSettings.getAge());
            }
            if (!StringExtensions.isNullOrEmpty(mUserSettings.getGender())) {
                body.put("gender", mUserSettings.getGender());
            }
            // isPregnant is a Boolean with three states: null leaves the key out, so only a known
            // true or false is sent.
            if (mUserSettings.isPregnant() != null) {
                body.put("pregnant", mUserSettings.isPregnant().booleanValue());
            }
        }
        // Sort is always sent, even when the settings are null.
        body.put("sort", mSort);
        return body;
    }

    private static JSONArray ids(SymptomCheckerTypeAheadResponse[] items) {
        JSONArray ids = new JSONArray();
        for (SymptomCheckerTypeAheadResponse item : items) {
            ids.put(item.getId());
        }
        return ids;
    }
}
