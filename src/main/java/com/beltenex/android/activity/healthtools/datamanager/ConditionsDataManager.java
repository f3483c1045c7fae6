/*
 * Reads condition listings from the local content database through ConditionsSQLHelper, either as
 * whole lists or by looking up specific condition ids.
 */
package com.beltenex.android.activity.healthtools.datamanager;

import android.content.Context;

import com.beltenex.android.db.ConditionsSQLHelper;
import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConditionsDataManager {
	/**
	 * The top searched conditions of the content database.
	 */
	public static List<HealthTool> getTopSearchConditions(Context context) {
		return ConditionsSQLHelper.getTopSearches(context);
	}

	/**
	 * All conditions of the content database, A to Z.
	 */
	public static List<HealthTool> getA2ZConditions(Context context) {
		return ConditionsSQLHelper.getAllConditions(context);
	}

	public static List<HealthTool> getConditionsFromConditionIds(Context context, List<String> conditionIds) {
		List<HealthTool> listings = new ArrayList<HealthTool>();
		for (String conditionId : conditionIds) {
			// Each id is looked up on its own; an id with no matching condition gives null and is
			// dropped, so the result can be shorter than the input list.
			HealthTool healthTool = ConditionsSQLHelper.getConditionFromId(context, conditionId);
			if (healthTool != null) {
				listings.add(healthTool);
			}
		}

		// The result is in HealthTool's natural order, not in the order of the given ids.
		Collections.sort(listings);

		return listings;
	}


}
