/*
 * Gson model of a type-ahead reply listing the matching specialties under the lowercase
 * "specialties" key. The list is null, not empty, when the key is absent.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The specialties matching a type-ahead query.
 */
public class Lookup {

    @SerializedName("specialties")
    @Expose
    private List<SpecialtyAPI> specialties;

    public List<SpecialtyAPI> getSpecialties() {
        return specialties;
    }
}
