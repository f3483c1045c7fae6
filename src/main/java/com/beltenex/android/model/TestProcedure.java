/*
 * A HealthTool for a test or procedure that adds a url, a chronicle id and a top-search flag, and
 * it can travel in an Android Parcel. The getters return "" in place of null, so parceling never
 * writes null for these fields.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TestProcedure extends HealthTool implements Parcelable {

	private String url;
	private String chronicleId;
	private boolean isTopSearch = false;
	
	public String getChronicleId(){
		// Null is replaced by "" and stored, so later reads and writeToParcel see the empty
		// string.
		if(chronicleId == null)
			chronicleId = "";
		return chronicleId;
	}	
	public void setChronicleId(String chronicleId){
		this.chronicleId = chronicleId; 
	}
	
	public String getUrl(){
		if(url == null)
			url = "";
		return url;
	}
	public void setUrl(String url){
		this.url = url;
	}
	
	public boolean isTopSearch(){
		return isTopSearch;
	}
	
	public void setTopSearch(boolean isTopSearch){
		this.isTopSearch = isTopSearch;
	}
	
	public static final Parcelable.Creator<TestProcedure> CREATOR = new Parcelable.Creator<TestProcedure>() {

		@Override
		public TestProcedure createFromParcel(final Parcel source) {
			// Reads must follow the write order: the superclass values first, then url, chronicle
			// id, and the flag as an int.
			final TestProcedure tp = new TestProcedure();
			tp.setName(source.readString());
			tp.setId(source.readString());
			tp.setRemoteUrl(source.readString());
			tp.setLocalId(source.readString());
			tp.setHighlighted(source.readInt() != 0);
			tp.setUrl(source.readString());
			tp.setChronicleId(source.readString());
			tp.setTopSearch(source.readInt() != 0);
			return tp;
		}

		@Override
		public TestProcedure[] newArray(final int size) {
			return new TestProcedure[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		super.writeToParcel(out, flags);
		out.writeString(getUrl());
		out.writeString(getChronicleId());
		// The boolean is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
		out.writeInt(isTopSearch() ? 1 : 0);
	}
}
