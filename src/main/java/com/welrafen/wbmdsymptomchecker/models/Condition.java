/*
 * Carries one condition that Gson reads from a conditions response, with each field taken from the
 * JSON key named in its annotation. The nested Mapping groups the article's chronic id, condition
 * id and url, and it is null when the response has no "mapping" object.
 */
package com.welrafen.wbmdsymptomchecker.models;

import com.google.gson.annotations.SerializedName;

/**
 * One possible condition in a conditions response, with its match strength (severity 0 to 3) and
 * the ids that link it to the condition's article.
 */
public class Condition {

    @SerializedName("name")
    private String name;

    @SerializedName("beltenex_condition_name")
    private String beltenex_condition_name;

    @SerializedName("beltenex_condition_id")
    private String beltenexConditionId;

    @SerializedName("conchronicid")
    private String conchronicid;

    /**
     * When the key is absent, this stays 0 and isurgent stays false, so a missing key reads as the
     * lowest strength and not urgent.
     */
    @SerializedName("severity")
    private int severity;

    @SerializedName("isurgent")
    private boolean isurgent;

    @SerializedName("mapping")
    private Mapping mapping;

    public String getName() {
        return name;
    }

    public String getBeltenex_condition_name() {
        return beltenex_condition_name;
    }

    public String getBeltenexConditionId() {
        return beltenexConditionId;
    }

    public String getConchronicid() {
        return conchronicid;
    }

    public int getSeverity() {
        return severity;
    }

    public boolean isurgent() {
        return isurgent;
    }

    public Mapping getMapping() {
        return mapping;
    }

    /**
     * Where the condition's article lives.
     */
    public static class Mapping {

        @SerializedName("chronicid")
        private String chronicid;

        @SerializedName("condition_id")
        private String condition_id;

        @SerializedName("url")
        private String url;

        public String getChronicid() {
            return chronicid;
        }

        public String getCondition_id() {
            return condition_id;
        }

        public String getUrl() {
            return url;
        }
    }
}
