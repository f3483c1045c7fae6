/*
 * Empty class in the typeahead package, holding no data at all.
 */
package com.welrafen.wbmddirectory.http.responses.typeahead;

public class FacetRanges {

}
