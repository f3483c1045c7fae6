/*
 * Pharmacy listing that adds a chain id and two flags, open around the clock and multiple
 * locations, to the shared provider data.
 */
package com.beltenex.android.activity.healthlisting.model;

public class Pharmacy extends LocalHealthBase{

	private String chainId;
	private boolean open24Hours;
	private boolean multipleLocations;
	
	public void setChainId(String cid) {
		this.chainId = cid;
	}
	
	public String getChainId() {
		return this.chainId;
	}
	
	/**
	 * Both flags read false until they are set.
	 */
	public void set24Hours(boolean tOrf) {
		this.open24Hours = tOrf;
	}
	
	public boolean get24Hours() {
		return this.open24Hours;
	}
	
	public void setMultiLoction(boolean tOrf) {
		this.multipleLocations = tOrf;
	}
	
	public boolean isMultipleLocations() {
		return this.multipleLocations;
	}
}
