/*
 * Lists the practice sub-menu entries, each pairing a fixed numeric id with its display label.
 */
package com.welrafen.wbmddirectory.detailed_models;

public enum PracticeSubMenu {

    office_info(0, "Office Information"),
    locations(1, "Locations"),
    physicians_at_practice(2, "Physicians at the Practice"),
    insurance_affiliations(3, "Insurance"),
    get_directions(4, "Get Directions");

    private final int id;
    private final String displaytext;

    PracticeSubMenu(int id, String displaytext) {
        this.id = id;
        this.displaytext = displaytext;
    }

    public int getId() {
        return id;
    }

    public String getDisplaytext() {
        return displaytext;
    }

    /**
     * Checks the values in declaration order and returns the match, so fromId(3) gives
     * insurance_affiliations; any id outside 0 to 4 throws IllegalArgumentException.
     */
    public static PracticeSubMenu fromId(int id) {
        PracticeSubMenu[] array = PracticeSubMenu.values();
        for (PracticeSubMenu type : array) {
            if (type.getId() == id) {
                return type;
            }
        }
        throw new IllegalArgumentException("Cannot handle this id" + id);
    }

}
