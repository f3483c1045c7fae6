/*
 * Gson model of one sponsor override, read from the lowercase "attributename" and "attributevalue"
 * keys. Both values are plain text and null when absent.
 */
package com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sponsor's override of one profile attribute (e.g. LogoUrl).
 */
public class Campaignoverrride {

    @SerializedName("attributename")
    @Expose
    private String attributeName;
    @SerializedName("attributevalue")
    @Expose
    private String attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
