/*
 * Describes one ad request as a type, ordered string key-values and an optional content URL. The
 * builder gathers the values into a LinkedHashMap and skips nulls, and build hands the request its
 * own copy. getParameters returns another copy, so neither the builder nor a caller can change a
 * built request. The parcel form keeps the key order, which toAdManagerRequest follows when it
 * adds targeting.
 */
package com.welrafen.adlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.adlibrary.constants.AdParameterKeys;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad request of the older ad library: its type (AdTypes), the targeting key-values (keys from
 * AdParameterKeys) and the URL of the content it runs next to.
 */
public class AdRequest implements Parcelable {

    private final String adType;
    /**
     * When built by the builder, this map never holds a null value, and each key keeps the
     * position where it was first set.
     */
    private final Map<String, String> parameters;
    private final String contentUrl;

    private AdRequest(String adType, Map<String, String> parameters, String contentUrl) {
        this.adType = adType;
        this.parameters = parameters;
        this.contentUrl = contentUrl;
    }

    public String getAdType() {
        return adType;
    }

    /**
     * The key-values in the order they were set.
     */
    public Map<String, String> getParameters() {
        // Each call returns a new map, so a caller's edits never reach this request.
        return new LinkedHashMap<>(parameters);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    protected AdRequest(Parcel in) {
        adType = in.readString();
        parameters = new LinkedHashMap<>();
        // The layout is the type, the entry count, that many key and value strings, and then the
        // content URL. writeToParcel must keep the same order.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            parameters.put(in.readString(), in.readString());
        }
        contentUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adType);
        dest.writeInt(parameters.size());
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel in) {
            return new AdRequest(in);
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };

    /**
     * Collects the key-values of a request; a null value leaves its key out.
     */
    public static class AdRequestBuilder {
        private final String adType;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private String contentUrl;

        public AdRequestBuilder(String adType) {
            this.adType = adType;
        }

        /**
         * Setting a key again keeps its first position but takes the new value: env("a") then
         * env("b") leaves env=b in the first slot. A null value leaves any earlier value in place.
         */
        private AdRequestBuilder put(String key, String value) {
            if (value != null) {
                parameters.put(key, value);
            }
            return this;
        }

        public AdRequestBuilder env(String env) {
            return put(AdParameterKeys.ENV, env);
        }

        public AdRequestBuilder sectionId(String sectionId) {
            return put(AdParameterKeys.SECTION_ID, sectionId);
        }

        public AdRequestBuilder pos(String pos) {
            return put(AdParameterKeys.POS_ID, pos);
        }

        public AdRequestBuilder mapp(String appVersion) {
            return put(AdParameterKeys.APP_VERSION, appVersion);
        }

        public AdRequestBuilder os(String os) {
            return put(AdParameterKeys.OS, os);
        }

        public AdRequestBuilder articleId(String articleId) {
            return put(AdParameterKeys.ARTICLE_ID, articleId);
        }

        public AdRequestBuilder drugId(String drugId) {
            return put(AdParameterKeys.DRUG_ID, drugId);
        }

        public AdRequestBuilder sc(String condition) {
            return put(AdParameterKeys.CONDITION, condition);
        }

        public AdRequestBuilder sec(String secondaryIds) {
            return put(AdParameterKeys.SECONDARY_IDS, secondaryIds);
        }

        public AdRequestBuilder mg(String gender) {
            return put(AdParameterKeys.GENDER, gender);
        }

        public AdRequestBuilder pt(String primaryId) {
            return put(AdParameterKeys.PRIMARY_ID, primaryId);
        }

        public AdRequestBuilder ses(String session) {
            return put(AdParameterKeys.AD_SESSION, session);
        }

        public AdRequestBuilder ses(int sessions) {
            // An int count becomes its decimal string, so 3 is sent as "3".
            return ses(String.valueOf(sessions));
        }

        public AdRequestBuilder pug(String pug) {
            return put(AdParameterKeys.PUG_KEY, pug);
        }

        public AdRequestBuilder tug(String tug) {
            return put(AdParameterKeys.TUG_KEY, tug);
        }

        /**
         * Joined with commas, e.g. ["a", "b"] gives "a,b"; an empty list sends nothing.
         */
        public AdRequestBuilder exclCat(List<String> exclusionCategories) {
            // A null list is handled like an empty one, and either case leaves an earlier value
            // under the key in place.
            if (exclusionCategories == null || exclusionCategories.isEmpty()) {
                return this;
            }
            // The items are joined as given, with no trimming and no removal of duplicates.
            return put(AdParameterKeys.EXCLUSION_CATEGORIES, String.join(",", exclusionCategories));
        }

        public AdRequestBuilder contentUrl(String contentUrl) {
            // This is not a key-value: it travels separately and is sent as the request's content
            // URL, and null sends none.
            this.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            // Copies the map, so the builder can keep being used without changing requests it has
            // already built.
            return new AdRequest(adType, new LinkedHashMap<>(parameters), contentUrl);
        }
    }
}
