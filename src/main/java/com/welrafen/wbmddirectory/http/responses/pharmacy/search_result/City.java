/*
 * Holds one city entry of a pharmacy search result. Gson fills it from the JSON keys named in each
 * @SerializedName, and QueryData reaches it through its City field.
 */
package com.welrafen.wbmddirectory.http.responses.pharmacy.search_result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Typed Object, so with Gson's default settings a JSON number arrives as a Double, a JSON
     * string as a String, and a missing key leaves null; callers must cast before use.
     */
    @SerializedName("ProviderCount")
    @Expose
    private Object providerCount;
    @SerializedName("Slug")
    @Expose
    private String slug;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The providerCount
     */
    public Object getProviderCount() {
        return providerCount;
    }

    /**
     * 
     * @param providerCount
     *     The ProviderCount
     */
    public void setProviderCount(Object providerCount) {
        this.providerCount = providerCount;
    }

    /**
     * 
     * @return
     *     The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * 
     * @param slug
     *     The Slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

}
