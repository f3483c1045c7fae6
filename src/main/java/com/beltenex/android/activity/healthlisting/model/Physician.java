/*
 * Physician listing that adds name parts, degree and a list of specialties to the shared provider
 * data.
 */
package com.beltenex.android.activity.healthlisting.model;

import java.util.ArrayList;

public class Physician extends LocalHealthBase{
	private String firstName;
	private String middleName;
	private String lastName;
	private String degree;
	private ArrayList<Specialty> specialties;
	
	public void setFirstName(String name) {
		this.firstName = name;
	}
	
	public String getFirstName() {
		return this.firstName;
	}
	
	/**
	 * Middle name and degree can be set but have no getters in this class.
	 */
	public void setMidName(String name) {
		this.middleName = name;
	}
	
	public void setLastName(String name) {
		this.lastName = name;
	}
	
	public String getLastName() {
		return this.lastName;
	}
	
	public void setDegree(String dg) {
		this.degree = dg;
	}
	
	public void setSpecialties(ArrayList<Specialty> sp) {
		this.specialties = sp;
	}
	
	/**
	 * Returns the stored list itself, or null if none was set, so changes to it show up in this
	 * Physician.
	 */
	public ArrayList<Specialty> getSpecialties() {
		return this.specialties;
	}
}
