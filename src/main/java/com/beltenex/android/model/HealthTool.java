package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmdnativearticleviewer.model.ArticleMetaData;

import java.util.Comparator;
import java.util.Locale;

/**
 * Class that represents a HealthTool.
 * this class is parcelable.
 *
 */
public class HealthTool implements Comparable<HealthTool>, Parcelable {

	/**
	 * String containing the name of the HealthTool.
	 */
	private  String mName; 
	/**
	 * Unique String Identifier containing the absolute id for the item
	 */
	private  String mId; 
	/**
	 * String containing the remote url of for the item
	 */
	private  String mRemoteUrl; 	
	/**
	 * Unique String Identifier containing the objects RowId as it's stored in the local database.
	 */
	private  String mLocalId; 

	/**
	 * Article metadata for this item.
	 */
	private ArticleMetaData mArticleMetaData;

	/**
	 * Boolean to determine if the item should have it's info button highlighted
	 */
	private boolean mIsHighlighted;
	/**
	 * Unique String used to represent the dataset that this Health Tool was instantiated from
	 */
	private  String mInstanceId;

	/**
	 * Default HealthTool constructor
	 *
	 */
	public HealthTool() {}

	public String getName() {
		if (mName == null) {
			mName = "";
		}
		return mName;
	}

	/**
	 * True only while every field is unset. The getters replace null with an empty string, so
	 * calling any of them makes this false. Article metadata is not checked.
	 */
	public boolean isEmpty() {
		return !mIsHighlighted && mName == null && mId == null
				&& mRemoteUrl == null && mLocalId == null
				&& mInstanceId == null;
	}

	public String getUpperCaseName()
	{
		// Upper-casing uses the default locale, so the result depends on the device language (for
		// example Turkish dotted and dotless I).
		return this.getName().toUpperCase(Locale.getDefault());
	}

	public void setName(String name) {
		mName = name;
	}


	public boolean isHighlighted() {
		return mIsHighlighted;
	}

	public void setHighlighted(boolean isHighlighted) {
		this.mIsHighlighted = isHighlighted;
	}

	public String getId() {
		if (mId == null) {
			mId = "";
		}
		return mId;
	}

	public void setId(String id) {
		mId = id;
	}


	public String getRemoteUrl() {
		if (mRemoteUrl == null) {
			mRemoteUrl = "";
		}
		return mRemoteUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		mRemoteUrl = remoteUrl;
	}

	public String getLocalId() {
		if(mLocalId == null) {
			mLocalId = "";
		}
		return mLocalId;
	}

	public void setLocalId(String id) {
		mLocalId= id;
	}

	public String getInstanceId()
	{
		if (mInstanceId == null) {
			mInstanceId = "";
		}
		return mInstanceId;
	}

	public void setInstanceId(String instanceID)
	{
		this.mInstanceId = instanceID;
	}

	/*
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(HealthTool another) {
		// Case-insensitive ordering by upper-casing in the default locale. Null names compare as
		// empty strings because getName fills them in.
		return (this.getName().toUpperCase(Locale.getDefault()).compareTo(another.getName().toUpperCase(Locale.getDefault())));
	}

	public ArticleMetaData getArticleMetaData() {
		return mArticleMetaData;
	}

	public void setArticleMetaData(ArticleMetaData aArticleMetaData) {
		mArticleMetaData = aArticleMetaData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw fields, so null stays null. The highlight flag is one byte, then the
		// strings, then the metadata, in the order the Parcel constructor reads them.
		dest.writeByte(this.mIsHighlighted ? (byte) 1 : (byte) 0);
		dest.writeString(this.mName);
		dest.writeString(this.mId);
		dest.writeString(this.mRemoteUrl);
		dest.writeString(this.mLocalId);
		dest.writeString(this.mInstanceId);
		dest.writeParcelable(this.mArticleMetaData, flags);
	}

	protected HealthTool(Parcel in) {
		this.mIsHighlighted = in.readByte() != 0;
		this.mName = in.readString();
		this.mId = in.readString();
		this.mRemoteUrl = in.readString();
		this.mLocalId = in.readString();
		this.mInstanceId = in.readString();
		// The ArticleMetaData class loader is passed so the nested Parcelable can be rebuilt.
		this.mArticleMetaData = in.readParcelable(ArticleMetaData.class.getClassLoader());
	}

	public static final Creator<HealthTool> CREATOR = new Creator<HealthTool>() {
		@Override
		public HealthTool createFromParcel(Parcel source) {
			return new HealthTool(source);
		}

		@Override
		public HealthTool[] newArray(int size) {
			return new HealthTool[size];
		}
	};

	/**
	 * This nested class is to help with sorting the listing on the basis of name.
	 */
	public static class NameComparator implements Comparator<HealthTool> {
		@Override
		public int compare(HealthTool lhs, HealthTool rhs) {
			// Gives the same ordering as compareTo.
			return lhs.getName().toUpperCase(Locale.getDefault()).compareTo(rhs.getName().toUpperCase(Locale.getDefault()));
		}
	}
}
