/*
 * Carries the parsed symptom typeahead items together with the query that produced them;
 * makeSymptomTypeAheadRequest fills both fields before passing it to the caller's callback.
 */
package com.welrafen.wbmdsymptomchecker.responses;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;

/**
 * TypeAheadResponse
 * 
 *
 */
public class TypeAheadResponse {
	
	private SymptomCheckerTypeAheadResponse[] mResponse;
	private String mQuery;
	
	public SymptomCheckerTypeAheadResponse[] getResponse() {
		return mResponse;
	}
	public void setResponse(SymptomCheckerTypeAheadResponse[] response) {
		this.mResponse = response;
	}
	public String getQuery() {
		return mQuery;
	}
	public void setQuery(String query) {
		this.mQuery = query;
	}
}
