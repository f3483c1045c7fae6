/*
 * Gson-mapped specialty entry that pairs a name and a practicing name with two multi-valued string
 * lists, read from the keys specialty_mvs and extractiontype_s.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialtyAPI {

    /**
     * The keys Name and PracticingName are capitalized, and Gson matches them case by case, so the
     * JSON must use this exact spelling.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Both list fields start as null and stay null when their key is absent, so readers must check
     * them before iterating.
     */
    @SerializedName("specialty_mvs")
    @Expose
    private List<String> specialtyMvs=null;
    @SerializedName("PracticingName")
    @Expose
    private String practicingName;
    @SerializedName("extractiontype_s")
    @Expose
    private List<String> extractiontypeS = null;

    public String getName() { return name; }
    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSpecialtyMvs() {
        return specialtyMvs;
    }

    public void setSpecialtyMvs(List<String> specialtyMvs) {
        this.specialtyMvs = specialtyMvs;
    }

    public String getPracticingName() {
        return practicingName;
    }

    public void setPracticingName(String practicingName) {
        this.practicingName = practicingName;
    }

    public List<String> getExtractiontypeS() {
        return extractiontypeS;
    }

    public void setExtractiontypeS(List<String> extractiontypeS) {
        this.extractiontypeS = extractiontypeS;
    }
}
