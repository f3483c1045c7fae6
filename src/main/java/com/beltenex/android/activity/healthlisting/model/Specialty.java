/*
 * One named medical specialty with an id and a selected flag. Being Serializable, it can be
 * written with Java serialization, for example into Bundle or Intent extras.
 */
package com.beltenex.android.activity.healthlisting.model;

import java.io.Serializable;

public class Specialty implements Serializable {

	private String name;
	private String id;
	private boolean isChecked;

	public Specialty() {
	}

	public Specialty(String title) {
		this.name = title;

	}

	public void setTitle(String iName) {
		this.name = iName;
	}

	public void setId(String iId) {
		this.id = iId;
	}

	/**
	 * The title is the name passed to the constructor or to setTitle.
	 */
	public String getTitle() {
		return this.name;
	}

	public String getId() {
		return this.id;
	}

	/**
	 * Stores a selection state that starts false.
	 */
	public void setSelected(boolean isSelected) {
		this.isChecked = isSelected;
	}

	public boolean isSelected() {
		return this.isChecked;
	}
}
