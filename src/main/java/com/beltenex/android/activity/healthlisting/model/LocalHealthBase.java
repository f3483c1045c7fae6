/*
 * Common data for one local health provider listing: id, practice name, phone, address, distance
 * and coordinates, each read and written through paired accessors. Physician, Pharmacy and
 * Hospital extend it.
 */
package com.beltenex.android.activity.healthlisting.model;

public class LocalHealthBase {

	private String providerId;
	private String practiceName;
	private String practicePhone;
	private Address address;
	private float distance;
	private double latitude;
	private double longitude;
	
	public void setPID(String pid) {
		this.providerId = pid;
	}
	
	public String getPID() {
		return this.providerId;
	}
	
	public void setPName(String pname) {
		this.practiceName = pname;
	}
	
	public String getPName() {
		return this.practiceName;
	}
	
	public void setPhone(String phone) {
		this.practicePhone = phone;
	}
	
	public String getPhone() {
		return this.practicePhone;
	}
	
	public void setAddress(Address addr) {
		this.address = addr;
	}
	
	/**
	 * Creates and stores an empty Address on first use, so callers can chain
	 * getAddress().getCity() without a null check, and setters called on the returned Address
	 * persist.
	 */
	public Address getAddress() {
		if (this.address == null) {
			this.address = new Address();
		}
		return this.address;
	}
	
	public void setDist(float dist) {
		this.distance = dist;
	}
	
	/**
	 * Distance and coordinates read 0 until they are set.
	 */
	public float getDist() {
		return this.distance;
	}
	
	public void setLat(double lat) {
		this.latitude = lat;
	}
	
	public double getLat() {
		return this.latitude;
	}
	
	public void setLng(double lng) {
		this.longitude = lng;
	}
	
	public double getLng() {
		return this.longitude;
	}
}
