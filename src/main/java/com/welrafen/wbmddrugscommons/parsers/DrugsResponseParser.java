package com.welrafen.wbmddrugscommons.parsers;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddrugscommons.model.Drug;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
The class for parsing response for list of drugs.
*/
public class DrugsResponseParser {
	
	/**The JSONObject with drugs list*/
	private JSONObject mJsonObject;

	/**
	 * Main constructor of this parser
	 * @param jsonObject -  parent JSON objects
	 */
	public DrugsResponseParser(JSONObject jsonObject) {
		this.mJsonObject = jsonObject;
	}
	
	/**
	 * Parses response for a list of drugs
	 * @return - returns a parsed list of drugs
	 * @throws JSONException - throws if couldn't parse objects data
	 */
	public List<Drug> parse() throws JSONException {
		// Null is returned, not an empty list, when the input or the data or docs keys are
		// missing. An empty docs array gives an empty list.
		if (mJsonObject == null)
			return null;

		List<Drug> results = new ArrayList<>();
		JSONArray drugsArray;
		JSONObject docsObject;
		JSONObject jsonObject;

		if (!mJsonObject.has("data"))
			return null;
		jsonObject = mJsonObject.getJSONObject("data");

		if (!jsonObject.has("docs"))
			return null;
		drugsArray = jsonObject.getJSONArray("docs");

		for (int i=0;i < drugsArray.length();i++) {
			docsObject = drugsArray.getJSONObject(i);

			Drug drug = new Drug();
			// Each doc must hold every key read here. getString and getBoolean throw JSONException
			// when one is absent, which aborts the whole parse.
			drug.setId((StringExtensions.isNullOrEmpty(docsObject.getString("drug_id_s")))
					?"":docsObject.getString("drug_id_s"));
			drug.setDrugName((StringExtensions.isNullOrEmpty(docsObject
					.getString("title"))) ? ""
					: docsObject.getString("title"));
			drug.setMonoId((StringExtensions.isNullOrEmpty(docsObject
					.getString("mono_id_s"))) ? ""
					: docsObject.getString("mono_id_s"));
			drug.setUrl((StringExtensions.isNullOrEmpty(docsObject
					.getString("url_s"))) ? ""
					: docsObject.getString("url_s"));
			drug.setStatus((StringExtensions.isNullOrEmpty(docsObject
					.getString("status_code_s"))) ? ""
					: docsObject.getString("status_code_s"));
			// getBoolean accepts a JSON boolean or the strings "true" and "false" in any case.
			drug.setIsTop(docsObject.getBoolean("istop_s"));

			results.add(drug);
		}
		return results;
	}
}
