/*
 * Gson-bound city entry with a name, a slug and a provider count; QueryData holds it as the City
 * of a search. The count is typed Object, so it may arrive as a Double, a String or null,
 * depending on the JSON.
 */
package com.welrafen.wbmddirectory.http.responses.hospital.search_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("ProviderCount")
    @Expose
    private Object providerCount;
    @SerializedName("Slug")
    @Expose
    private String slug;
    @SerializedName("Name")
    @Expose
    private String name;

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
