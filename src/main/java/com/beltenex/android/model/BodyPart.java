/*
 * Holds one body part entry, filled in through setters: an id, a label, a parent id and a details
 * flag.
 */
package com.beltenex.android.model;

/**
 * One entry of the bundled body-part list (res/xml/body_parts_list_short): an area of the body,
 * the area it belongs to (0 for a top-level area) and whether it has sub-areas of its own.
 */
public class BodyPart {

    private int id;
    private String label;
    /**
     * An entry whose parent is never set counts as top level, since an int field starts at 0.
     */
    private int parentId;
    private boolean hasDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * The getter keeps the field name, so it reads isHasDetails; the flag is false until set.
     */
    public boolean isHasDetails() {
        return hasDetails;
    }

    public void setHasDetails(boolean hasDetails) {
        this.hasDetails = hasDetails;
    }
}
