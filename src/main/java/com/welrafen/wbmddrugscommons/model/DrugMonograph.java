/*
 * Exposes public mutable fields. Most strings default to empty and the collections to empty lists,
 * so screens can read them before the response arrives without null checks. idType, ndc,
 * primaryTopicId and gp14 start null. Only tugs sits behind accessors. For the whole object to
 * pass in a bundle, everything it holds must be Serializable, including the elements of sections,
 * images, dosages and tugs.
 */
package com.welrafen.wbmddrugscommons.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A drug monograph: the request (id type and ids) before it is fetched, and the drug's header,
 * sections, images, dosages and sponsor programs once DrugMonographResponse has filled it.
 * Serializable, so screens pass it in bundles and intents.
 */
public class DrugMonograph implements Serializable {

    public DrugIdType idType;
    /**
     * The ids start as empty strings, not null, so an unset id compares equal to an empty string.
     */
    public String id = "";
    public String FDB_id = "";
    public String monographId = "";
    public String ndc;
    public ArrayList<String> ndcList = new ArrayList<>();

    public String tDrugName = "";
    public String tGenericName = "";
    public String tBrandNames = "";
    public String drugDescription = "";
    public String drugClasses = "";
    public String pronunciation = "";
    public String availability = "";
    public String urlSuffix = "";
    public String primaryTopicId;
    public String gp10 = "";
    public List<String> gp14;
    public String sourceId = "";
    public String isTopDruS = "";

    public String writtenBy = "";
    public String medicallyReviewedBy = "";
    public String reviewerImage = "";
    public String authorImage = "";
    public String updatedDate = "";

    /**
     * The sections by id, in the order the response gave them.
     */
    public LinkedHashMap<String, DrugMonographSection> drugMonographSectionsMap = new LinkedHashMap<>();
    /**
     * The sections the screens list, in index order.
     */
    public ArrayList<DrugMonographSection> sections = new ArrayList<>();
    public ArrayList<Slide> images = new ArrayList<>();
    public ArrayList<DrugDosage> dosages = new ArrayList<>();

    /**
     * setTugs replaces the whole list, and the getter returns the live list rather than a copy.
     */
    private ArrayList<Tug> tugs = new ArrayList<>();

    public ArrayList<Tug> getTugs() {
        return tugs;
    }

    public void setTugs(ArrayList<Tug> tugs) {
        this.tugs = tugs;
    }

    /**
     * A monograph in the newer format carries an "about" section, which its overview shows.
     */
    public boolean isNewDrug() {
        // Keys are section ids, and the match is exact and case-sensitive, so only the key about
        // marks the newer format. A null map counts as the older format.
        return drugMonographSectionsMap != null && drugMonographSectionsMap.containsKey("about");
    }

    /**
     * True when the monograph names the person who medically reviewed it.
     */
    public boolean hasReviewerDetail() {
        // Null and empty both count as having no reviewer, but a name made only of spaces counts
        // as one.
        return medicallyReviewedBy != null && !medicallyReviewedBy.isEmpty();
    }
}
