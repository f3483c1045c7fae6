package com.beltenex.android.activity.healthtools.datamanager;

import android.content.Context;

import com.beltenex.android.db.TestsProceduresSQLHelper;
import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Used for anything related to Tests/Procedures
 */
public class TestsDataManager {
	
	/**
	 * Get the top searched tests & procedures
	 * @param c The context
	 * @return List<HealthTool> of top searched tests and procedures
	 */
	public static List<HealthTool> getTopSearchTests(Context c) {
		List<HealthTool> tests = new ArrayList<HealthTool>();
		// The empty list above is replaced by whatever the helper returns.
		tests = TestsProceduresSQLHelper.getTopSearches(c);
		return tests;
	}
	
	/**
	 * Get A-Z set of tests & procedures
	 * @param c The context
	 * @return List<HealthTool> with A-Z set of tests and procedures
	 */
	public static List<HealthTool> getA2ZTests(Context c) {
		List<HealthTool> tests = new ArrayList<HealthTool>();
		tests = TestsProceduresSQLHelper.getAllTestsProcedures(c);
		return tests;
	}
	
	/**
	 * 
	 * @param c Context
	 * @param testIds List<String>
	 * @return List<HealthTool>
	 */
	public static List<HealthTool> getSavedTestIdsFromDatabase(Context c, List<String> testIds) {
		List<HealthTool> tests = new ArrayList<HealthTool>();
		// testIds must not be null. Ids with no matching row are skipped, so the result can be
		// shorter than the input.
		for(String id : testIds) {
			HealthTool tool = TestsProceduresSQLHelper.getTestFromId(c, id);
			if(tool != null) {
				tests.add(tool);
			}
		}
		// The result is in HealthTool's natural order, not in the order of testIds.
		Collections.sort(tests);
		return tests;
	}
}
