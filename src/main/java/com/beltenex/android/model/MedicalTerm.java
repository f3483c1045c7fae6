/*
 * A HealthTool that carries a medical term's id, definition, url and topic id, and it can be
 * cloned and sent through an Android Parcel. Fields start at -1 or "", and isEmpty treats those
 * values as unset. createFromParcel must read values in exactly the order writeToParcel writes
 * them.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicalTerm extends HealthTool implements Cloneable, Parcelable {
	private int mTermId;
	private String mDefinition;
	private String mUrl;
	private int mTopicId;

	public MedicalTerm() {
		super();
		// -1 and "" are the unset markers; isEmpty reports true only while all four fields still
		// hold them and the superclass is empty too.
		mTermId = -1;
		mDefinition = "";
		mUrl = "";
		mTopicId = -1;
	}

	@Override
	public MedicalTerm clone() throws CloneNotSupportedException {
		final MedicalTerm mt = (MedicalTerm) super.clone();
		mt.setTermId(mTermId);
		mt.setDefinition(mDefinition);
		mt.setUrl(mUrl);
		mt.setTopicId(mTopicId);
		mt.setHighlighted(isHighlighted());
		mt.setId(getId());
		mt.setInstanceId(getInstanceId());
		mt.setLocalId(mt.getLocalId());
		mt.setName(getName());
		mt.setRemoteUrl(getRemoteUrl());
		return mt;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() && mTermId == -1 && mDefinition.isEmpty() && mUrl.isEmpty() && mTopicId == -1;
	}

	public int getTermId() {
		return mTermId;
	}

	public void setTermId(final int termId) {
		mTermId = termId;
	}

	public String getDefinition() {
		// A null given to the setter comes back as "", so writeToParcel never writes a null
		// definition or url.
		if (mDefinition == null) {
			mDefinition = "";
		}
		return mDefinition;
	}

	public void setDefinition(final String definition) {
		mDefinition = definition;
	}

	public String getUrl() {
		if (mUrl == null) {
			mUrl = "";
		}
		return mUrl;
	}

	public void setUrl(final String url) {
		mUrl = url;
	}

	public int getTopicId() {
		return mTopicId;
	}

	public void setTopicId(final int topicId) {
		mTopicId = topicId;
	}

	public static final Parcelable.Creator<MedicalTerm> CREATOR = new Parcelable.Creator<MedicalTerm>() {
		@Override
		public MedicalTerm createFromParcel(final Parcel source) {
			// Reads follow the write order: first the values the superclass's writeToParcel puts
			// down, then term id, definition, url, topic id and instance id. Changing either side
			// shifts every later field.
			final MedicalTerm term = new MedicalTerm();
			term.setName(source.readString());
			term.setId(source.readString());
			term.setRemoteUrl(source.readString());
			term.setLocalId(source.readString());
			term.setHighlighted(source.readInt() != 0);
			term.setTermId(source.readInt());
			term.setDefinition(source.readString());
			term.setUrl(source.readString());
			term.setTopicId(source.readInt());
			term.setInstanceId(source.readString());
			return term;
		}

		@Override
		public MedicalTerm[] newArray(final int size) {
			return new MedicalTerm[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(getTermId());
		out.writeString(getDefinition());
		out.writeString(getUrl());
		out.writeInt(getTopicId());
		// Instance id is written last, after the term's own fields, so createFromParcel reads it
		// last.
		out.writeString(getInstanceId());
	}
}
