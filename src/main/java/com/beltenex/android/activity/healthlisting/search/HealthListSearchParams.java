/*
 * Holds the criteria for one health-listing search: a text address with coordinates, a name, a
 * specialty with its id and position, a 24-hour flag and a search type. Fields begin with fixed
 * defaults, and clear() wipes only the name and specialty fields, so the location survives between
 * searches.
 */
package com.beltenex.android.activity.healthlisting.search;

public class HealthListSearchParams {
	
	protected boolean isOpen24hrs;
	protected String address = "Atlanta GA";
	protected String name = "";
	protected String specialty = "" ;
	protected String specialtyId = "" ;
	/**
	 * -1 is the starting value, and clear() restores it.
	 */
	protected int specialtyPos = -1 ;
	protected double latitude = 33.750651;
	protected double longitude = -84.382072;
	protected int searchType;
	
	/** Default constructor */
	public HealthListSearchParams(){}
	/**
	 * specialtyId, specialtyPos and isOpen24hrs are not set here, so they keep their field
	 * defaults.
	 */
	public HealthListSearchParams(double lat, double lng, String addr, String lname, String special, int type){
		this.latitude = lat;
		this.longitude = lng;
		this.address = addr;
		this.name = lname;
		this.specialty = special;
		this.searchType = type;
	}
	
	/**
	 * address, coordinates, isOpen24hrs and searchType are left unchanged.
	 */
	public void clear(){
		this.name = "";
		this.specialty = "";	
		this.specialtyId = "" ;
		this.specialtyPos = -1 ;
	}
	
	public void setBoolean(boolean tOrf){
		this.isOpen24hrs = tOrf;
	}
	public boolean getAllHours(){
		return this.isOpen24hrs;
	}
	public void setSpecialty(String sid){
		this.specialty = sid;
	}
	public String getSpecialty(){
		return this.specialty;
	}
	public void setSpecialtyId( String sid ){
		this.specialtyId = sid;
	}
	public String getSpecialtyId(){
		return this.specialtyId;
	}
	public void setName(String sname){
		this.name = sname;
	}
	public String getName(){
		return this.name;
	}
}
