package com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response;

/**
 * The pharmacy details give the location in the same form as the search results.
 */
public class Location extends com.welrafen.wbmddirectory.http.responses.pharmacy.search_result.Location {
}
