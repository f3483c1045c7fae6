package com.beltenex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

/**
 * Class that represents a Condition.
 *
 */
public class Condition extends HealthTool implements Parcelable {


	/**
	 * String containing the condition ID.
	 */
	private String conditionId;
	/**
	 * Unique String Identifier containing the internal CUI for the medication/condition.
	 */
	private String cui;
	/**
	 * boolean to represent whether this is common condition.
	 */
	private Boolean isCommon;
	/**
	 * String containing the ChronicId for this condition
	 */
	private String chronicId;

	/**
	 * Topic Id associated with this condition
	 */
	private Integer topicId;

	/**
	 * String containing the url to retrieve this condition
	 */
	private String url;
	/**
	 * String containing the appID
	 */
	private String appID;
	/**
	 * String containing the instanceId
	 */
	private String instanceID;
	/**
	 * boolean to represent whether this is top search condition.
	 */
	private boolean isTopSearch = false;

	/**
	 * Double of condition weight
	 */
	private double weight;

	/**
	 * int containing condition severity
	 */
	private int severity;

	/**
	 * int containing condition level
	 */
	private int level;

	/**
	 * String containing condition chronic id
	 */
	private String conditionChronicId;




	/**
	 * May return null; unlike most getters here, this one has no empty-string default.
	 */
	public String getConditionId() {
		return conditionId;
	}

	public void setConditionId(String conditionId) {
		this.conditionId = conditionId;
	}

	public String getCui() {
		// Null is replaced by an empty string and stored, so writeToParcel never sends null for
		// this field.
		if (cui == null) {
			cui = "";
		}
		return cui;
	}

	public void setCui(String cui) {
		this.cui = cui;
	}

	public Boolean getIsCommon() {
		// An unset flag reads as false, and that value is stored.
		if (isCommon == null) {
			isCommon = false;
		}
		return isCommon;
	}

	public void setIsCommon(Boolean isCommon) {
		this.isCommon = isCommon;
	}

	public String getChronicId() {
		if (chronicId == null) {
			chronicId = "";
		}
		return chronicId;
	}

	public void setChronicId(String chronicId) {
		this.chronicId = chronicId;
	}

	public Integer getTopicId() {
		if (topicId == null) {
			// An unset topic id reads as -1, and -1 is also the value that gets parceled.
			topicId = -1;
		}
		return topicId;
	}

	public void setTopicId(Integer topicId) {
		this.topicId = topicId;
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

	public boolean isTopSearch() {
		return isTopSearch;
	}

	public void setTopSearch(boolean isTopSearch) {
		this.isTopSearch = isTopSearch;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getConditionChronicId() {
		// Unlike the other getters, the empty-string default is returned but not stored back.
		return conditionChronicId == null ? "" : conditionChronicId;
	}

	public void setConditionChronicId(String conditionChronicId) {
		this.conditionChronicId = conditionChronicId;
	}

	/*
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents() {
		return 0;
	}

	/*
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Base-class fields go first. The Condition fields after them are read back by CREATOR in
		// this same order.
		super.writeToParcel(out, flags);
		out.writeString(getChronicId());
		out.writeString(getAppID());
		out.writeString(getConditionId());
		out.writeString(getCui());
		out.writeString(getInstanceID());
		out.writeString(getUrl());
		// Booleans are sent as ints: 1 for true, 0 for false.
		out.writeInt((getIsCommon()) ? 1 : 0);
		out.writeInt((isTopSearch) ? 1 : 0);
		out.writeInt(level);
		out.writeInt(severity);
		out.writeDouble(weight);
		out.writeInt(getTopicId());
		out.writeString(getConditionChronicId());
	}

	/**
	 * Builds the object through setters, field by field, instead of using the HealthTool parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<Condition> CREATOR = new Parcelable.Creator<Condition>() {
		public Condition createFromParcel(Parcel in) {
			Condition condition = new Condition();
			condition.setName(in.readString());
			condition.setId(in.readString());
			condition.setRemoteUrl(in.readString());
			condition.setLocalId(in.readString());
			condition.setHighlighted(in.readInt() != 0 ? true : false);
			condition.setChronicId(in.readString());
			condition.setAppID(in.readString());
			condition.setConditionId(in.readString());
			condition.setCui(in.readString());
			condition.setInstanceID(in.readString());
			condition.setUrl(in.readString());
			condition.setIsCommon(in.readInt() != 0);
			condition.setTopSearch(in.readInt() != 0);
			condition.setLevel(in.readInt());
			condition.setSeverity(in.readInt());
			condition.setWeight(in.readDouble());
			// A -1 written for an unset topic id comes back as -1, not as null.
			condition.setTopicId(in.readInt());
			condition.setConditionChronicId(in.readString());
			return condition;
		}

		public Condition[] newArray(int size) {
			return new Condition[size];
		}
	};

	/**
	 * Holds only the content URI and column names of the Conditions table, so the constructor is
	 * private.
	 */
	public static final class Conditions implements BaseColumns {

		/**
		 * Private default constructor
		 */
		private Conditions() {
		};

		/**
		 * The content:// style URI for this table
		 */
		public static final Uri CONTENT_URI = Uri.parse("content://com.beltenex.android.providers.BelteNexContentProvider/Conditions");

		/**
		 * Name field of the Condition table
		 */
		public static final String NAME = "name";

		/**
		 * ConditionId field of the Condition table
		 */
		public static final String CONDITION_ID = "conditionId";

		/**
		 * cui field of the Condition table
		 */
		public static final String CUI = "cui";

		/**
		 * ChronicId field of the Condition table
		 */
		public static final String CHRONIC_ID = "chronicId";

		/**
		 * isCommon field of the Condition table
		 */
		public static final String ISCOMMON = "isCommon";

		/**
		 * topicId field of the Condition table
		 */
		public static final String TOPIC_ID = "topicId";

		/**
		 * conditionChronicId field of the Condition table
		 */
		public static final String CONDITION_CHRONIC_ID = "conditionChronicId";

		/**
		 * url field of the Condition table
		 */
		public static final String URL = "url";

		/**
		 * appID field of the Condition table
		 */
		public static final String APP_ID = "appid";

		/**
		 * instanceID field of the Condition table
		 */
		public static final String INSTANCE_ID = "instanceId";

	}
}
