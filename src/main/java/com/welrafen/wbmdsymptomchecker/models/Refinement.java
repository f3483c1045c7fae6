/*
 * Stores one refinement choice and moves it between screens as a Parcelable. It is built either
 * from explicit values or from a RefinementSymptom, whose dx-prefixed id is parsed to an int. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, with
 * booleans stored as 1 or 0. No constructor sets the checked state except the parcel one; it
 * starts false and otherwise changes only through setChecked.
 */
package com.welrafen.wbmdsymptomchecker.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A refined symptom chosen in place of a broader one (for example "pounding headache" for
 * "headache"), or the "none of the above" answer, whose parent id is -1.
 */
public class Refinement implements Parcelable {

    private int id;
    private String name;
    private String wbmdId;
    private int parentId;
    private boolean isFocus;
    private boolean isChecked;

    public Refinement() {
    }

    /**
     * Leaves parentId at 0 and isChecked false; callers set the parent afterwards when they need
     * one.
     */
    public Refinement(int id, String name, String wbmdId, boolean isFocus) {
        this.id = id;
        this.name = name;
        this.wbmdId = wbmdId;
        this.isFocus = isFocus;
    }

    /**
     * Takes the refined symptom's own id ("dx_7567" gives 7567), its new id and its parent.
     */
    public Refinement(RefinementSymptom refinementSymptom) {
        // replace removes every "dx_", not only a leading one, and parseInt throws
        // NumberFormatException if what remains is not a whole number, for example "dx_12a".
        this(Integer.parseInt(refinementSymptom.getDxpId().replace("dx_", "")), refinementSymptom.getName(),
                String.valueOf(refinementSymptom.getNewBelteNexId()), false);
        this.parentId = refinementSymptom.getParentId();
    }

    protected Refinement(Parcel in) {
        // Must mirror writeToParcel field for field; moving one read shifts every field after it.
        id = in.readInt();
        name = in.readString();
        wbmdId = in.readString();
        parentId = in.readInt();
        isFocus = in.readInt() == 1;
        isChecked = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(wbmdId);
        dest.writeInt(parentId);
        dest.writeInt(isFocus ? 1 : 0);
        dest.writeInt(isChecked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a parcel.
     */
    public static final Creator<Refinement> CREATOR = new Creator<Refinement>() {
        @Override
        public Refinement createFromParcel(Parcel in) {
            return new Refinement(in);
        }

        @Override
        public Refinement[] newArray(int size) {
            return new Refinement[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWbmdId() {
        return wbmdId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
