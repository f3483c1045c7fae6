/*
 * Integer codes paired as request and response for medication, pre-existing condition and symptom
 * searches, plus one for body-part symptom lookup. Every value is distinct, so a handler can tell
 * them apart by value alone.
 */
package com.welrafen.wbmdsymptomchecker.contsants;

public class ActivityCodes {
    public static final int SEARCH_MEDICATIONS_REQUEST = 1001;
    public static final int SEARCH_MEDICATIONS_RESPONSE = 1002;
    public static final int SEARCH_PRE_EXISTING_CONDITIONS_REQUEST = 2001;
    public static final int SEARCH_PRE_EXISTING_CONDITIONS_RESPONSE = 2002;
    public static final int SEARCH_SYMPTOMS_REQUEST = 3001;
    public static final int SEARCH_SYMPTOMS_RESPONSE = 3002;
    public static final int SEARCH_BODY_PART_SYMPTOM = 3003; //browse namely
}
