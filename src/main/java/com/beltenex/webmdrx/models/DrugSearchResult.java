/*
 * Passes a search result, with its other names and dosages, through a Parcel. The three strings
 * are followed by two typed lists, and the protected constructor reads them back in the same
 * order. otherNames holds further DrugSearchResults, parcelled recursively with this class's own
 * CREATOR, while the dosages use Drug.CREATOR.
 */
package com.beltenex.webmdrx.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A drug found by the Rx search (its NDC as drugId, its SEO name and display name), with the
 * dosages known for it; stored as JSON in the recent searches.
 */
public class DrugSearchResult implements Parcelable {

    private String drugId;
    private String seoName;
    private String drugName;
    /**
     * Both lists start empty, so the getters of a result built with the no-argument constructor
     * never return null unless a setter passes null.
     */
    private ArrayList<DrugSearchResult> otherNames = new ArrayList<>();
    private ArrayList<Drug> drugsDosages = new ArrayList<>();

    public DrugSearchResult() {
    }

    protected DrugSearchResult(Parcel in) {
        drugId = in.readString();
        seoName = in.readString();
        drugName = in.readString();
        // CREATOR is a static field that is set before any instance is read, so the class can use
        // it here for the nested results.
        in.readTypedList(otherNames, CREATOR);
        in.readTypedList(drugsDosages, Drug.CREATOR);
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getSeoName() {
        return seoName;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public ArrayList<DrugSearchResult> getOtherNames() {
        return otherNames;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setOtherNames(ArrayList<DrugSearchResult> otherNames) {
        this.otherNames = otherNames;
    }

    public ArrayList<Drug> getDrugsDosages() {
        return drugsDosages;
    }

    public void setDrugsDosages(ArrayList<Drug> drugsDosages) {
        this.drugsDosages = drugsDosages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drugId);
        dest.writeString(seoName);
        dest.writeString(drugName);
        dest.writeTypedList(otherNames);
        // Must stay after otherNames, matching the read order.
        dest.writeTypedList(drugsDosages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrugSearchResult> CREATOR = new Creator<DrugSearchResult>() {
        @Override
        public DrugSearchResult createFromParcel(Parcel in) {
            return new DrugSearchResult(in);
        }

        @Override
        public DrugSearchResult[] newArray(int size) {
            return new DrugSearchResult[size];
        }
    };
}
