/*
 * A plain holder filled through setters; both fields stay null until they are set.
 */
package com.beltenex.android.updater.model;

/**
 * One content update from the updates list: its type (the kind of content) and the url of its
 * file.
 */
public class Update {

	private String type;
	private String url;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
