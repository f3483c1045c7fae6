/*
 * Holds a postal address as three street lines plus city, state and zip code. Its getters return
 * an empty string instead of null.
 */
package com.beltenex.android.activity.healthlisting.model;

public class Address {

	protected String line1;
	protected String line2;
	protected String line3;
	protected String city;
	protected String state; /// potentially create a status object if needed.
	protected String zipcode;

	public Address(String l1, String l2, String l3, String city, String state,
			String zip) {
		line1 = l1;
		line2 = l2;
		line3 = l3;
		this.city = city;
		this.state = state;
		this.zipcode = zip;
	}

	public Address() {

	}

	public void setCity(String cName) {
		this.city = cName;
	}

	/**
	 * For example, an Address made with the no-argument constructor returns "" here and from the
	 * other getters until a setter stores a value.
	 */
	public String getCity() {
		return (this.city == null) ? "" : this.city;
	}

	public void setState(String cName) {
		this.state = cName;
	}

	public String getState() {
		return (this.state == null) ? "" : this.state;
	}

	public void setZip(String zip) {
		this.zipcode = zip;
	}

	public String getZip() {
		return (this.zipcode == null) ? "" : this.zipcode;
	}

	public void setL1(String cName) {
		this.line1 = cName;
	}

	public String getL1() {
		return (this.line1 == null) ? "" : this.line1;
	}

	public void setL2(String cName) {
		this.line2 = cName;
	}
	
	public void setL3(String cName) {
		this.line3 = cName;
	}

}
