/*
 * Gson fills this from a city object in a JSON search response, binding each field to the key
 * named in its annotation; QueryData holds one under "City".
 */
package com.welrafen.wbmddirectory.http.responses.physician.search_result;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("Name")
    private String name;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives; a JSON number here becomes a
     * Double, not a Long.
     */
    @SerializedName("ProviderCount")
    private Object providerCount;
    @SerializedName("Slug")
    private String slug;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getProviderCount() {
        return providerCount;
    }

    public void setProviderCount(Object providerCount) {
        this.providerCount = providerCount;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

}
