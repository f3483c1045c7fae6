/*
 * Adds a first aid topic's fields to HealthTool and parcels them after HealthTool's own fields.
 * The nested FirstAids class gives the content URI and column names for querying the table. String
 * getters return empty strings in place of null, while the topic id stays nullable.
 */
package com.beltenex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

/**
 * A first aid topic of the content database: its article link, its url and the topic id its
 * article and ads are keyed by.
 */
public class FirstAid extends HealthTool implements Parcelable {

	private Integer topicID;
	private String link;
	private String url;
	private String appID;
	private String instanceID;

	public FirstAid() {
	}

	protected FirstAid(Parcel in) {
		// HealthTool's fields are read first, because writeToParcel calls super before writing its
		// own; the later reads keep that same order.
		super(in);
		// readValue pairs with writeValue, which carries null, so an unset topic id stays unset
		// after parcelling.
		topicID = (Integer) in.readValue(Integer.class.getClassLoader());
		link = in.readString();
		url = in.readString();
		appID = in.readString();
		instanceID = in.readString();
	}

	/**
	 * Null while no topic id is set.
	 */
	public Integer getTopicID() {
		return topicID;
	}

	/**
	 * Takes the topic id as the content database stores it (text); text that is no number leaves
	 * it unset.
	 */
	public void setTopicID(String topicID) {
		try {
			// For example, " 42 " becomes 42, while "4a" or an empty string leaves the id null.
			this.topicID = topicID == null ? null : Integer.valueOf(topicID.trim());
		} catch (NumberFormatException e) {
			this.topicID = null;
		}
	}

	/**
	 * Sets the id as a number; it differs from setTopicID only in letter case and argument type.
	 */
	public void setTopicId(Integer topicId) {
		this.topicID = topicId;
	}

	public String getLink() {
		// Null comes back as "", so callers need not check it; url, appID and instanceID work the
		// same way.
		return link == null ? "" : link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getUrl() {
		return url == null ? "" : url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAppID() {
		return appID == null ? "" : appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getInstanceID() {
		return instanceID == null ? "" : instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(topicID);
		dest.writeString(link);
		dest.writeString(url);
		dest.writeString(appID);
		dest.writeString(instanceID);
	}

	public static final Parcelable.Creator<FirstAid> CREATOR = new Parcelable.Creator<FirstAid>() {
		public FirstAid createFromParcel(Parcel in) {
			return new FirstAid(in);
		}

		public FirstAid[] newArray(int size) {
			return new FirstAid[size];
		}
	};

	/**
	 * The content URI and column names of the first aid table of the content database.
	 */
	public static final class FirstAids implements BaseColumns {

		/**
		 * No instances are made; the class only holds constants, plus _ID and _COUNT from
		 * BaseColumns.
		 */
		private FirstAids() {
		}

		public static final Uri CONTENT_URI = Uri.parse("content://com.beltenex.android.providers.BelteNexContentProvider/FirstAid");

		public static final String NAME = "name";

		public static final String TOPIC_ID = "topicID";

		public static final String LINK = "link";

		public static final String URL = "url";

		public static final String ISCOMMON = "isCommon";
	}
}
