/*
 * Holds the single name of a health tools row; the name is null until set.
 */
package com.beltenex.android.model;

/**
 * A row of the health tools list: the tool's name, which also picks its icon and the screen it
 * opens.
 */
public class HealthToolType {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
