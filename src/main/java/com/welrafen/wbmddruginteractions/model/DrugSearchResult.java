package com.welrafen.wbmddruginteractions.model;

/**
 * One drug of the Rx typeahead search.
 */
public class DrugSearchResult {
}
