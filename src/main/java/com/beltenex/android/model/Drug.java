package com.beltenex.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

/**
 * Class that represents a Drug
 */

public class Drug extends HealthTool implements Parcelable {

	/**
	 * int containing the FDB ID for this drug.
	 */
	private int fdbId;
	/**
	 * String containing the cobranded information for the Drug.
	 */
	private String cobrands;
	/**
	 * String containing the drug content url for native article.
	 */
	private String contenturl;
	/**
	 * String containing the long title of the drug.
	 */
	private String longTitle;
	/**
	 * String containing the mono id of the drug.
	 */
	private String monoId;
	/**
	 * String containing the drug pronuncation
	 */
	private String pronunciation;

	/**
	 * Array of String containing image urls
	 */
	private String[] imgUrl;
	/**
	 * String containing important note
	 */
	private String importantNote;
	/**
	 * String containing usage information
	 */
	private String howTo;
	/**
	 * String containing uses information
	 */
	private String uses;

	/**
	 * String containing side effect information
	 */
	private String sideEffects;

	/**
	 * String containing precaution information
	 */
	private String precaution;

	/**
	 * String containing drug interaction information
	 */
	private String interaction;
	/**
	 * String containing over dose information
	 */
	private String overDose;
	/**
	 * String containing warning information
	 */
	private String warning;


	/**
	 * String containing appID
	 */
	private String appID;

	/**
	 * String containing instanceId for the drug
	 */
	private String instanceID;

	/**
	 * Boolean for the isTopSearch flag
	 */
	private boolean isTopSearch;

	public static final String IMG_URLS = "iurls";
	public static final String LONGTITLE = "longtitle";
	/**
	 * String containing the drug id.  This is the absolute unique identifier for this drug.
	 */
	private String drugId = null;

	/**
	 * Method to return whether or not the drug is a top search term.
	 * 
	 * @return isTopSearch flag
	 */
	public boolean isTopSearch() {
		return isTopSearch;
	}

	public void setTopSearch(boolean isTopSearch) {
		this.isTopSearch = isTopSearch;
	}

	/**
	 * The flag as the content database's isTopSearch column holds it: "1" or "0".
	 */
	public String getIsTopSearch() {
		return isTopSearch ? "1" : "0";
	}

	public void setIsTopSearch(String isTopSearch) {
		this.isTopSearch = "1".equals(isTopSearch) || "true".equalsIgnoreCase(isTopSearch);
	}

	/**
	 * Method to set the drug id.  This is the absolute globally unique ID.
	 *
	 * @param id
	 */
	public void setDrugId(String id) {
		drugId = id;
	}

	/**
	 * Method to get the globally unique drug id.
	 * if drug ID is null or empty then the returned value will be from getId or HealthTool
	 * @return absolute drug id for this drug
	 */
	public String getDrugId() {
		// Falls back to the base id when unset or empty, and caches that value. After the first
		// call, an id set later through setId is not picked up here.
		if (drugId == null || drugId.isEmpty()) {
			drugId = getId();
		}
		return drugId;
	}

	public String getCobrands() {
		if (cobrands == null) {
			cobrands = "";
		}
		return cobrands;
	}

	public void setCobrands(String cobrands) {
		this.cobrands = cobrands;
	}

	public String getContentUrl() {
		if (contenturl == null) {
			contenturl = "";
		}
		return contenturl;
	}

	public void setContentUrl(String contenturl) {
		this.contenturl = contenturl;
	}

	public String getLongTitle() {
		if (longTitle == null) {
			longTitle = "";
		}
		return longTitle;
	}

	public void setLongTitle(String longTitle) {
		this.longTitle = longTitle;
	}

	/**
	 * These text getters return null when unset, unlike the id and URL getters, which default to
	 * an empty string.
	 */
	public String getImportantNote() {
		return importantNote;
	}

	public void setImportantNote(String importantNote) {
		this.importantNote = importantNote;
	}

	public String getPron() {
		return pronunciation;
	}

	public void setPron(String pronunciation) {
		this.pronunciation = pronunciation;
	}

	public String getUses() {
		return uses;
	}

	public void setUses(String uses) {
		this.uses = uses;
	}

	public String getHowTo() {
		return howTo;
	}

	public void setHowTo(String howTo) {
		this.howTo = howTo;
	}

	public String getSideEffects() {
		return sideEffects;
	}

	public void setSideEffects(String sideEffects) {
		this.sideEffects = sideEffects;
	}

	public String getPrecaution() {
		return precaution;
	}

	public void setPrecaution(String precaution) {
		this.precaution = precaution;
	}

	public String getInteraction() {
		return interaction;
	}

	public void setInteraction(String interaction) {
		this.interaction = interaction;
	}

	public String getOverDose() {
		return overDose;
	}

	public void setOverDose(String overDose) {
		this.overDose = overDose;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public String[] getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String[] imgUrl) {
		this.imgUrl = imgUrl;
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

	public int getFdbId() {
		return fdbId;
	}

	public void setFdbId(int fdbId) {
		this.fdbId = fdbId;
	}

	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality uses only the name, ignoring case; drug id and all other fields play no part. A
		// null or non-Drug argument gives false.
		if (obj instanceof Drug && ((Drug) obj).getName().equalsIgnoreCase(this.getName())) {

			return true;
		}
		return false;
	}

	/*
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// After the base-class fields, CREATOR reads in this order: top-search flag, drug id, app
		// id, instance id, cobrands, content url, long title, FDB id. Mono id, pronunciation,
		// image urls and the text sections are not parceled and are null after unparceling.
		super.writeToParcel(out, flags);
		out.writeInt((isTopSearch) ? 1 : 0);
		// getDrugId is written here, so an unset drug id is sent as the base id.
		out.writeString(getDrugId());
		out.writeString(getAppID());
		out.writeString(getInstanceID());
		out.writeString(getCobrands());
		out.writeString(getContentUrl());
		out.writeString(getLongTitle());
		out.writeInt(getFdbId());
	}

	public String getMonoId() {
		return monoId;
	}
	public void setMonoId(String monoId) {
		this.monoId = monoId;
	}

	/**
	 * Builds the drug through setters in the order writeToParcel writes its own fields.
	 */
	public static final Parcelable.Creator<Drug> CREATOR = new Parcelable.Creator<Drug>() {
		public Drug createFromParcel(Parcel in) {
			Drug drug = new Drug();
			drug.setName(in.readString());
			drug.setId(in.readString());
			drug.setRemoteUrl(in.readString());
			drug.setLocalId(in.readString());
			drug.setHighlighted(in.readInt() != 0 ? true : false);
			// The flag was written as an int, 1 or 0.
			drug.setTopSearch(in.readInt() != 0 ? true : false);
			drug.setDrugId(in.readString());
			drug.setAppID(in.readString());
			drug.setInstanceID(in.readString());
			drug.setCobrands(in.readString());
			drug.setContentUrl(in.readString());
			drug.setLongTitle(in.readString());
			drug.setFdbId(in.readInt());
			return drug;
		}

		public Drug[] newArray(int size) {
			return new Drug[size];
		}
	};

	/*
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Holds only the content URI and column names of the Drugs table, so the constructor is
	 * private.
	 */
	public static final class Drugs implements BaseColumns {

		/**
		 * Private default constructor
		 */
		private Drugs() {
		};

		/**
		 * The content:// style URI for this table
		 */
		public static final Uri CONTENT_URI = Uri.parse("content://com.beltenex.android.providers.BelteNexContentProvider/Drugs");

		/**
		 * Section field of the Drugs table
		 */
		public static final String SECTION = "section";

		/**
		 * Name field of the Drugs table
		 */
		public static final String NAME = "name";

		/**
		 * Detail info field of the Drugs table
		 */
		public static final String DETAIL_INFO = "detailinfo";

		/**
		 * isTopSearch field of the Drugs table
		 */
		public static final String IS_TOP_SEARCH = "isTopSearch";

		/**
		 * drugId field of the Drugs table
		 */
		public static final String DRUG_ID = "drugId";
		/**
		 * App Id field of the Drugs table
		 */
		public static final String APP_ID = "appid";

		/**
		 * Instance Id field of the Drugs table
		 */
		public static final String INSTANCE_ID = "instanceid";
	}
}
