/*
 * Maps the average scores of up to eight rating criteria, by array position, onto an
 * LHDirectoryRatingsFull.
 */
package com.welrafen.wbmddirectory.parser;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryRatingsFull;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Office ratings parser
 */
public class OfficeRatingsParser {
	
	/**
	 * Method reads the average score of each of the first eight criteria
	 * 
	 * @param arrayRatings
	 * @return LHDirectoryRatingsFull
	 */
	public static LHDirectoryRatingsFull parseOfficeRatings(JSONArray arrayRatings) {
		LHDirectoryRatingsFull officeReviewRatings = null;
		double number;
		// Null or empty input returns null instead of an empty ratings object.
		if (arrayRatings != null && arrayRatings.length() > 0) {
			officeReviewRatings = new LHDirectoryRatingsFull();
			// Position decides the criterion: index 0 sets criteria 1 and index 7 sets criteria 8.
			// Entries past the eighth fall to default and are ignored, and a shorter array leaves
			// the later criteria unset.
			for (int i = 0; i < arrayRatings.length(); i++) {
				try {
					switch (i) {
					case 0:
						// optDouble gives NaN when AverageScore is missing or not numeric.
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria1(number);
						break;
					case 1:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria2(number);
						break;
					case 2:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria3(number);
						break;
					case 3:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria4(number);
						break;
					case 4:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria5(number);
						break;
					case 5:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria6(number);
						break;
					case 6:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria7(number);
						break;
					case 7:
						number = arrayRatings.getJSONObject(i).optDouble("AverageScore");
						officeReviewRatings.setCriteria8(number);
						break;

					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
		return officeReviewRatings;
	}
}
