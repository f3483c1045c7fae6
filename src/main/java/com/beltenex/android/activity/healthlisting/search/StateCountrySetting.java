/*
 * Keeps one lazily created holder for the state and country code of the last address
 * reverse-geocoded by the search screen, so that other code can read them later.
 */
package com.beltenex.android.activity.healthlisting.search;

public class StateCountrySetting {
	
	private static StateCountrySetting singleTon;
	private String state;
	private String country;
	
	public static StateCountrySetting getInstance()
	{
		if (null == singleTon)
			singleTon = new StateCountrySetting();
		return singleTon;
	}
	
	private StateCountrySetting() {};
	
	public String getState() {
		return state;
	}
	public void putState(String state) {
		this.state = state;
	}
	public String getCountry() {
		return country;
	}
	public void putCountry(String country) {
		this.country = country;
	}
}
