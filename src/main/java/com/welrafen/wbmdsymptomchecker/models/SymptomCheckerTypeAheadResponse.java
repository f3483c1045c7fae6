/*
 * Holds one type-ahead entry as Gson reads it from the services, plus the local state the checker
 * adds: the query, focus, skipped flag and parent id. It travels between screens as a Parcelable.
 * Equality and hash use the id alone, so list lookups and removals match entries by id whatever
 * their other fields hold. A Refinement can be turned into one of these, keeping its parent and
 * focus.
 */
package com.welrafen.wbmdsymptomchecker.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One symptom, medication or condition as the type-ahead services return it, and as the symptom
 * checker keeps it once chosen. Two entries are equal when their ids are.
 */
public class SymptomCheckerTypeAheadResponse implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("beltenex_id")
    private String belteNexId;

    /**
     * Defaults to "0" when the JSON has no top_symptom key, because Gson keeps field initializers
     * when it builds through the no-argument constructor.
     */
    @SerializedName("top_symptom")
    private String isTopSymptom = "0";

    @SerializedName("body_id")
    private String bodyId;

    /**
     * This field and the three below carry no SerializedName; they are filled after parsing,
     * through setters or the Refinement constructor.
     */
    private String query;

    private boolean isFocus;

    private boolean isSkipped;

    private int parentId;

    public SymptomCheckerTypeAheadResponse() {
    }

    public SymptomCheckerTypeAheadResponse(String id, String name, String belteNexId) {
        this.id = id;
        this.name = name;
        this.belteNexId = belteNexId;
    }

    /**
     * The symptom a refinement answer stands for: its id, name and parent symptom.
     */
    public SymptomCheckerTypeAheadResponse(Refinement refinement) {
        this(String.valueOf(refinement.getId()), refinement.getName(), refinement.getWbmdId());
        this.parentId = refinement.getParentId();
        // The refinement's checked state is not carried over. For example, a refinement with id 12
        // becomes id "12", and its wbmdId becomes belteNexId.
        this.isFocus = refinement.isFocus();
    }

    protected SymptomCheckerTypeAheadResponse(Parcel in) {
        // Reads in the order writeToParcel writes, with the three trailing ints being focus,
        // skipped and parent id; reordering either side corrupts every later field.
        id = in.readString();
        name = in.readString();
        belteNexId = in.readString();
        isTopSymptom = in.readString();
        bodyId = in.readString();
        query = in.readString();
        isFocus = in.readInt() == 1;
        isSkipped = in.readInt() == 1;
        parentId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(belteNexId);
        dest.writeString(isTopSymptom);
        dest.writeString(bodyId);
        dest.writeString(query);
        dest.writeInt(isFocus ? 1 : 0);
        dest.writeInt(isSkipped ? 1 : 0);
        dest.writeInt(parentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SymptomCheckerTypeAheadResponse> CREATOR = new Creator<SymptomCheckerTypeAheadResponse>() {
        @Override
        public SymptomCheckerTypeAheadResponse createFromParcel(Parcel in) {
            return new SymptomCheckerTypeAheadResponse(in);
        }

        @Override
        public SymptomCheckerTypeAheadResponse[] newArray(int size) {
            return new SymptomCheckerTypeAheadResponse[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBelteNexId() {
        return belteNexId;
    }

    public String getIsTopSymptom() {
        return isTopSymptom;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public boolean isSkipped() {
        return isSkipped;
    }

    public void setSkipped(boolean skipped) {
        isSkipped = skipped;
    }

    public int getParentId() {
        return parentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SymptomCheckerTypeAheadResponse)) return false;
        String otherId = ((SymptomCheckerTypeAheadResponse) o).id;
        // Two entries with null ids count as equal, and name, focus and the other fields are
        // ignored, so two entries with the same id but different names are the same entry.
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals, so entries behave consistently as HashMap and HashSet
        // keys; a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }
}
