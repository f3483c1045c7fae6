/*
 * A mutable bean whose fields start unset (null strings, highlight off) and change only through
 * their setters. Only the data group getter alters what it returns.
 */
package com.beltenex.android.parser.model;

/**
 * A saved article or tool of the older saved list: its title and link, the app and instance ids it
 * was saved under, and its data group ("tools" or "sponsoredtools" for a tool, empty for an
 * article).
 */
public class Article {

	private String title;
	private String link;
	private String appID;
	private String instanceID;
	private String datagroup;
	private boolean highlighted;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	public String getDatagroup() {
		// Maps a group that was never set, or was set to null, to "". Callers can then compare it
		// without a null check: an article saved with no group reads the same as one given "".
		return datagroup == null ? "" : datagroup;
	}

	public void setDatagroup(String datagroup) {
		this.datagroup = datagroup;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
