/*
 * Filter value shared by every search, which adds the group type to id, name and count and parcels
 * these four field by field. equals and hashCode use only type and id, so a HashSet or HashMap
 * keeps one entry per filter value even when names or counts differ. The natural order sorts by
 * name ignoring case, which does not match equals. A TreeSet would therefore treat two different
 * facets with the same name as one.
 */
package com.welrafen.wbmddirectory.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One filter value of a search (an insurance, a hospital type...) in the form every search shares:
 * its id, name, number of results and the type of its group.
 */
public class Facet implements Parcelable, Comparable<Facet> {

    private String id;
    private String name;
    private int count;
    private int type;

    public Facet() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, count, type. Changing one order
     * without the other mixes up the fields.
     */
    protected Facet(Parcel in) {
        id = in.readString();
        name = in.readString();
        count = in.readInt();
        type = in.readInt();
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * For a years-practicing facet, the value the search takes (its id).
     */
    public String getYearsPracticing() {
        return id;
    }

    /**
     * The same filter value: same group type and id (the facet holders keep each once).
     */
    @Override
    public boolean equals(Object other) {
        // For example, {type 3, id "12", name "A"} equals {type 3, id "12", name "a", count 5}. A
        // null id equals only another null id of the same type.
        return other instanceof Facet && type == ((Facet) other).type && java.util.Objects.equals(id, ((Facet) other).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal facets always share a hash.
        return java.util.Objects.hash(type, id);
    }

    /**
     * Facets sort by name, ignoring case.
     */
    @Override
    public int compareTo(Facet other) {
        // String.valueOf turns a null name into "null", so a nameless facet sorts as that word
        // would. For example, it sorts after "Mercy" and before "Oak".
        return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Facet> CREATOR = new Creator<Facet>() {
        @Override
        public Facet createFromParcel(Parcel in) {
            return new Facet(in);
        }

        @Override
        public Facet[] newArray(int size) {
            return new Facet[size];
        }
    };
}
