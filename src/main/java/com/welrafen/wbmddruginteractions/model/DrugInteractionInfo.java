/*
 * Carries one interaction from the parser to the screens. The constructor sets every field, and
 * after that they are only read. The parcel form is one int followed by six strings, and the
 * CREATOR depends on the parcel constructor reading them in the same order writeToParcel writes
 * them.
 */
package com.welrafen.wbmddruginteractions.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One interaction between two drugs: its severity (1 minor, 2 monitor closely, 3 serious, 4
 * contraindicated), what each drug does to the other, the mechanism and an optional comment.
 * Parcelable, so the list goes to InteractionInfoActivity in an intent. Sorting puts the most severe
 * first, equal severities next to each other.
 */
public class DrugInteractionInfo implements Parcelable, Comparable<DrugInteractionInfo> {

    private int severityId;
    private String drug1Name;
    private String drug2Name;
    private String effect1;
    private String effect2;
    private String mechanism;
    private String comment;

    public DrugInteractionInfo(int severityId, String drug1Name, String drug2Name, String effect1,
                               String effect2, String mechanism, String comment) {
        this.severityId = severityId;
        this.drug1Name = drug1Name;
        this.drug2Name = drug2Name;
        this.effect1 = effect1;
        this.effect2 = effect2;
        this.mechanism = mechanism;
        this.comment = comment;
    }

    /**
     * Reads values in writeToParcel's order: severity, the two names, the two effects, mechanism,
     * comment. Reordering one side without the other silently swaps fields between them.
     */
    protected DrugInteractionInfo(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    public int getSeverityId() {
        return severityId;
    }

    public String getDrug1Name() {
        return drug1Name;
    }

    public String getDrug2Name() {
        return drug2Name;
    }

    public String getEffect1() {
        return effect1;
    }

    public String getEffect2() {
        return effect2;
    }

    public String getMechanism() {
        return mechanism;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int compareTo(DrugInteractionInfo other) {
        // The arguments are swapped to sort in descending order. With this at 2 and other at 4,
        // Integer.compare(4, 2) is positive, so the severity 4 entry sorts first. Equal severities
        // return 0 even when the drugs differ, so a stable sort keeps their incoming order.
        return Integer.compare(other.severityId, severityId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(severityId);
        dest.writeString(drug1Name);
        dest.writeString(drug2Name);
        dest.writeString(effect1);
        dest.writeString(effect2);
        dest.writeString(mechanism);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field under the name CREATOR; Android looks it up by that name to
     * rebuild the objects from an intent.
     */
    public static final Creator<DrugInteractionInfo> CREATOR = new Creator<DrugInteractionInfo>() {
        @Override
        public DrugInteractionInfo createFromParcel(Parcel in) {
            return new DrugInteractionInfo(in);
        }

        @Override
        public DrugInteractionInfo[] newArray(int size) {
            return new DrugInteractionInfo[size];
        }
    };
}
