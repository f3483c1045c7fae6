/*
 * String keys for values passed between screens: search results, search type, ids, browse data and
 * the selected body part's details. The string, not the constant name, is the real key, so
 * changing a value means data stored under the old string can no longer be read back.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class BundleKeys {

    public static final String SEARCH_RESPONSE = "search_response";
    public static final String SEARCH_TYPE = "search_type";
    public static final String IDS = "search_ids";
    public static final String EXTRA_BROWSE_SYMPTOM_DATA = "extra_browse_symptom_data";
    /**
     * These keys use camelCase strings while the ones above use snake_case; callers must use the
     * constant rather than retyping the string.
     */
    public static final String EXTRA_SELECTED_BODY_PART = "selectedBodyPart";
    public static final String EXTRA_IS_BODY_PART = "isBodyPart";
    public static final String EXTRA_IS_GENERAL_OR_SKIN = "isGeneralOrSkin";
    public static final String EXTRA_SELECTED_BODY_PART_PARENT_NAME = "extra_selected_body_part_parent_name";
    public static final String EXTRA_SELECTED_BODY_PART_NAME = "selectedBodyPartName";
    public static final String EXTRA_SELECTED_BODY_PART_ID = "selectedBodyPartId";

}
