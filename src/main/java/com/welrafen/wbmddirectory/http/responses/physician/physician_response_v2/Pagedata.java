/*
 * Groups page-level data from a physician response: a string under "jsonlds", the Omniture
 * tracking object, a PageMetadata object and two Boolean flags. Gson fills each field from its key
 * and leaves it null when the key is missing. Nothing here reads the flags or acts on them.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pagedata {

    /**
     * Typed as String, so the value must arrive as a JSON string or a scalar Gson turns into text.
     * An object or array under this key fails the whole parse.
     */
    @SerializedName("jsonlds")
    @Expose
    private String jsonlds;
    @SerializedName("omniture")
    @Expose
    private Omniture omniture;
    @SerializedName("page_metadata")
    @Expose
    private PageMetadata pageMetadata;
    /**
     * Both flags are Boolean wrappers, so a missing key yields null, which differs from an
     * explicit false. Callers must decide how to treat null before unboxing.
     */
    @SerializedName("disable_omniture_load")
    @Expose
    private Boolean disableOmnitureLoad;
    @SerializedName("disable_ads_onload")
    @Expose
    private Boolean disableAdsOnload;

    public String getJsonlds() {
        return jsonlds;
    }

    public void setJsonlds(String jsonlds) {
        this.jsonlds = jsonlds;
    }

    public Omniture getOmniture() {
        return omniture;
    }

    public void setOmniture(Omniture omniture) {
        this.omniture = omniture;
    }

    public PageMetadata getPageMetadata() {
        return pageMetadata;
    }

    public void setPageMetadata(PageMetadata pageMetadata) {
        this.pageMetadata = pageMetadata;
    }

    public Boolean getDisableOmnitureLoad() {
        return disableOmnitureLoad;
    }

    public void setDisableOmnitureLoad(Boolean disableOmnitureLoad) {
        this.disableOmnitureLoad = disableOmnitureLoad;
    }

    public Boolean getDisableAdsOnload() {
        return disableAdsOnload;
    }

    public void setDisableAdsOnload(Boolean disableAdsOnload) {
        this.disableAdsOnload = disableAdsOnload;
    }

}
