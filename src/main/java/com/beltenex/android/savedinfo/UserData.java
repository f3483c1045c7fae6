/*
 * Carries one save or removal request. Each of the three constructors fills only the fields of its
 * kind, and the rest stay null, 0 or false. Every constructor accepts a Context but never keeps
 * it. Only the two tool flags can change after construction.
 */
package com.beltenex.android.savedinfo;

import android.content.Context;

/**
 * An item the user saves or removes from the older screens: a condition, drug or first aid topic
 * (by its item id and name), an article or tool (by its link and title), and, for a removal, the
 * app id and instance id it was saved under.
 */
public class UserData {

	private String appID;
	private String type;
	private String itemID;
	private String instanceId;
	private String link;
	private String title;
	private String name;
	private int savingActivity;
	private boolean isTool;
	private boolean isSponsoredTool;

	/**
	 * Removal form. It keeps the app id, instance id, type and item id the item was saved under,
	 * plus its link and title; name stays null and both tool flags stay false.
	 */
	public UserData(String appID, String type, String itemID, String instanceId, String link, String title,
			int savingActivity, Context context) {
		this.appID = appID;
		this.type = type;
		this.itemID = itemID;
		this.instanceId = instanceId;
		this.link = link;
		this.title = title;
		this.savingActivity = savingActivity;
	}

	/**
	 * Condition, drug or first aid form, keyed by item id and name. The app id, instance id, link
	 * and title stay null.
	 */
	public UserData(String itemID, int savingActivity, String type, String name, Context context) {
		this.itemID = itemID;
		this.savingActivity = savingActivity;
		this.type = type;
		this.name = name;
	}

	/**
	 * Article or tool form, keyed by link. Item id, type and name stay null, and the two flags
	 * mark a tool and a sponsored tool.
	 */
	public UserData(String link, String title, int savingActivity, Context context, boolean isTool,
			boolean isSponsoredTool) {
		this.link = link;
		this.title = title;
		this.savingActivity = savingActivity;
		this.isTool = isTool;
		this.isSponsoredTool = isSponsoredTool;
	}

	public String getAppID() {
		return appID;
	}

	public String getType() {
		return type;
	}

	public String getItemID() {
		return itemID;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public int getSavingActivity() {
		return savingActivity;
	}

	public boolean isTool() {
		return isTool;
	}

	public boolean isSponsoredTool() {
		return isSponsoredTool;
	}

	public void setTool(boolean isTool) {
		this.isTool = isTool;
	}

	public void setSponsoredTool(boolean isSponsoredTool) {
		this.isSponsoredTool = isSponsoredTool;
	}
}
