/*
 * Related-article entry that adds a title, description, deleted flag and article type to the
 * inherited HealthTool data, and passes between Android components as a Parcelable. writeToParcel
 * lets HealthTool write first and then appends two strings and two ints. For the base part,
 * CREATOR reads name, id, remote URL, local id and a highlighted flag, then reads the same four
 * fields. The type travels as a small int code, and the getters turn a null title, description or
 * type into defaults.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;

public class RelatedArticle extends HealthTool implements Parcelable {

    public static final Creator<RelatedArticle> CREATOR = new Creator<RelatedArticle>() {

        @Override
        public RelatedArticle[] newArray(int size) {
            return new RelatedArticle[size];
        }

        @Override
        public RelatedArticle createFromParcel(Parcel in) {
            RelatedArticle a = new RelatedArticle();

            // These five reads must match, in order, what HealthTool.writeToParcel writes ahead of
            // the article fields.
            a.setName(in.readString());
            a.setId(in.readString());
            a.setRemoteUrl(in.readString());
            a.setLocalId(in.readString());
            a.setHighlighted(in.readInt() != 0);
            a.setTitle(in.readString());
            a.setDescription(in.readString());
            a.setIsDeleted(in.readInt() != 0);

            // Code 1 means sponsored tool and 2 means tool. A 0 or any other value becomes
            // ARTICLE_TYPE_NONE.
            int relatedArticleTypeValue = in.readInt();
            if (relatedArticleTypeValue == 1) {
                a.setType(RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL);
            } else if (relatedArticleTypeValue == 2) {
                a.setType(RelatedArticleType.ARTICLE_TYPE_TOOL);
            } else {
                a.setType(RelatedArticleType.ARTICLE_TYPE_NONE);
            }

            return a;
        }
    };

    private String mTitle = "";
    private String mDescription = "";
    private boolean mIsDeleted = false;
    private RelatedArticleType mType;

    public String getTitle() {
        if (mTitle == null) {
            mTitle = "";
        }

        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getDescription() {
        if (mDescription == null) {
            mDescription = "";
        }

        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public boolean isDeleted() {
        return mIsDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.mIsDeleted = isDeleted;
    }

    public RelatedArticleType getType() {
        // Null becomes ARTICLE_TYPE_NONE and is stored, so writeToParcel always maps a non-null
        // type.
        if (mType == null) {
            mType = RelatedArticleType.ARTICLE_TYPE_NONE;
        }

        return mType;
    }

    public void setType(RelatedArticleType type) {
        this.mType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(getTitle());
        parcel.writeString(getDescription());
        parcel.writeInt(isDeleted() ? 1 : 0);
        // Starts at 0, the code for ARTICLE_TYPE_NONE or any other type. Only the two tool types
        // get 1 or 2, the codes CREATOR decodes.
        int relatedArticleTypeValue = 0;

        if (getType() == RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL) {
            relatedArticleTypeValue = 1;
        } else if (getType() == RelatedArticleType.ARTICLE_TYPE_TOOL) {
            relatedArticleTypeValue = 2;
        }

        parcel.writeInt(relatedArticleTypeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
