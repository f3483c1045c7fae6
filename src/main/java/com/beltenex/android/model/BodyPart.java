package com.beltenex.android.model;

/**
 * A body part of the symptom checker's body list: its id, label, the id of the part it belongs to
 * (0 for a top-level part) and whether it has sub-parts to pick from.
 */
public class BodyPart {

	private int id;
	private String label;
	private int parentId;
	private boolean hasDetails;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public boolean isHasDetails() {
		return hasDetails;
	}

	public void setHasDetails(boolean hasDetails) {
		this.hasDetails = hasDetails;
	}
}
