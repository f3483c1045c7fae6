package com.welrafen.wbmddirectory.parser;

import com.welrafen.wbmddirectory.model.Reference;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class ReferenceSearchParser {
	private static final String TAG = "ReferenceSearchParser";

	/**
	 * parses language, insurance or specialty reference from JSON object
	 *
	 * @param loader JSON object which contains language, insurance or specialty reference data
	 * @param reference language, insurance or specialty reference for holding parsed data
	 * @return language, insurance or specialty reference containing parsed data
	 */
	public static Reference parseReferenceValues(JSONObject loader, Reference reference) {
		// Fills and returns the same reference instance. Missing keys become "" or 0.
		reference.setText(loader.optString("text"));
		reference.setId(loader.optString("id"));
		reference.setValue(loader.optString("val"));
		reference.setType(loader.optInt("type"));
		return reference;
	}

	/**
	 * Sorts in place by value, ignoring case. A null list is left alone. Collections.sort is
	 * stable, so equal values keep their order.
	 */
	public static void sortAlphabetically(List<Reference> referenceList) {
		if (null != referenceList) {
			Collections.sort(referenceList, new Comparator<Reference>() {
				@Override
				public int compare(Reference lhs, Reference rhs) {
					// Values from parseReferenceValues are never null because optString falls back
					// to "".
					return lhs.getValue().compareToIgnoreCase(rhs.getValue());
				}
			});
		}
	}

}
