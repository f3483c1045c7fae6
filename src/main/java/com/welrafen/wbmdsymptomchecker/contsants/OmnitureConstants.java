/*
 * Short hyphenated string tags for a body tap, the browse modes and browse list, the section, the
 * front and back body views, and body rotation. Callers compare these by value, so changing a
 * string changes what is reported.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class OmnitureConstants {
    public static final String SC_BODY_TAP = "sc-body-tap";
    public static final String BROWSE_BODY = "browse-body";
    public static final String BROWSE_SEARCH = "browse-search";
    public static final String SC_BROWSE = "sc-browse";
    public static final String SC_BROWSE_LIST = "sc-browse-list";

    public static final String SECTION_SC = "sc";

    public static final String FRONT_VIEW = "frontview";
    public static final String BACK_VIEW = "backview";

    public static final String ROTATE_BODY = "rotate-body";
}
