package com.beltenex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

/**
 * Class that represents a First Aid topic: a name, its topic id, its link (the article path, also
 * its id) and url, and the app and instance ids it was saved under.
 */
public class FirstAid extends HealthTool implements Parcelable {

	private String topicID;
	private String link;
	private String url;
	private String appID;
	private String instanceID;

	public String getTopicID() {
		if (topicID == null) {
			topicID = "";
		}
		return topicID;
	}

	public void setTopicID(String topicID) {
		this.topicID = topicID;
	}

	public void setTopicId(int topicId) {
		this.topicID = String.valueOf(topicId);
	}

	public String getLink() {
		if (link == null) {
			link = "";
		}
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getUrl() {
		if (url == null) {
			url = "";
		}
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAppID() {
		if (appID == null) {
			appID = "";
		}
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getInstanceID() {
		if (instanceID == null) {
			instanceID = "";
		}
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(getTopicID());
		out.writeString(getLink());
		out.writeString(getUrl());
		out.writeString(getAppID());
		out.writeString(getInstanceID());
	}

	public static final Parcelable.Creator<FirstAid> CREATOR = new Parcelable.Creator<FirstAid>() {
		public FirstAid createFromParcel(Parcel in) {
			FirstAid firstAid = new FirstAid();
			firstAid.setName(in.readString());
			firstAid.setId(in.readString());
			firstAid.setRemoteUrl(in.readString());
			firstAid.setLocalId(in.readString());
			firstAid.setHighlighted(in.readInt() != 0);
			firstAid.setTopicID(in.readString());
			firstAid.setLink(in.readString());
			firstAid.setUrl(in.readString());
			firstAid.setAppID(in.readString());
			firstAid.setInstanceID(in.readString());
			return firstAid;
		}

		public FirstAid[] newArray(int size) {
			return new FirstAid[size];
		}
	};

	/**
	 * The content URI and column names of the first aid table.
	 */
	public static final class FirstAids implements BaseColumns {

		private FirstAids() {
		}

		public static final Uri CONTENT_URI = Uri.parse("content://com.beltenex.android.providers.BelteNexContentProvider/FirstAids");

		public static final String NAME = "name";

		public static final String TOPIC_ID = "topicID";

		public static final String LINK = "link";

		public static final String URL = "url";

		public static final String ISCOMMON = "isCommon";
	}
}
