/*
 * Describes one submenu entry for display: the label and icon are what the row shows, and the int
 * id identifies the entry.
 */
package com.welrafen.wbmddirectory.detailed_models;

import android.graphics.drawable.Drawable;

/**
 * One row of a profile's submenu list: its name, icon and id.
 */
public class SubmenuItem {
    private int id;
    private String name;
    /**
     * Holds a Drawable rather than a resource id, so the icon must be resolved before the item is
     * built.
     */
    private Drawable iconDrawable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }
}
