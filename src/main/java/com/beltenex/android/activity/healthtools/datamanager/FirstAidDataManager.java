/*
 * Reads first-aid health tools through FirstAidSQLHelper: the top-searched list, the full A-to-Z
 * list, and a sorted list looked up from link strings.
 */
package com.beltenex.android.activity.healthtools.datamanager;

import android.content.Context;

import com.beltenex.android.db.FirstAidSQLHelper;
import com.beltenex.android.model.HealthTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirstAidDataManager {

	/**
	 * Get the top searched first aids from db
	 */
	public static List<HealthTool> getTopSearchFirstAid(Context c){
		List<HealthTool> topSearchFirstAid = FirstAidSQLHelper.getTopSearches(c);			
		return topSearchFirstAid;
	}
	
	/**
	 * Get a2z first aids from db
	 */
	public static List<HealthTool> getA2ZFirstAid(Context c) {
	    List<HealthTool> a2zFirstAids = new ArrayList<HealthTool>();  
	    a2zFirstAids = FirstAidSQLHelper.getAllFirstAid(c);	    
	    return a2zFirstAids;
	}
	
	public static List<HealthTool> getFirstAidFromFirstAidLinks(Context c, List<String> links){
		
		List<HealthTool> firstAid = new ArrayList<HealthTool>();
		
		// Links with no matching record are dropped, so the result can be shorter than links; a
		// repeated link adds its item once per occurrence.
		for (String link : links) {
			HealthTool item = FirstAidSQLHelper.getFirstaidFromLink(c, link);
			if (item != null){
				firstAid.add(item);
			}
		}
		
		// Ordering follows HealthTool's natural order.
		Collections.sort(firstAid);
		
		return firstAid;    	
    }
}
