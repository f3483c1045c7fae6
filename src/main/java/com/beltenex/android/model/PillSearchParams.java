/*
 * Carries pill-search inputs, an imprint text and two int selections for color and shape, between
 * Android components as a Parcelable. It writes and reads one string and then two ints in the same
 * order.
 */
package com.beltenex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PillSearchParams implements Parcelable {

    public static final Parcelable.Creator<PillSearchParams> CREATOR = new Parcelable.Creator<PillSearchParams>() {
        @Override
        public PillSearchParams createFromParcel(Parcel in) {
            PillSearchParams p = new PillSearchParams();

            // The order here must match writeToParcel: imprint text, then color, then shape.
            p.setImprintText(in.readString());
            p.setSelectedColor(in.readInt());
            p.setSelectedShape(in.readInt());

            return p;
        }

        @Override
        public PillSearchParams[] newArray(int size) {
            return new PillSearchParams[size];
        }

    };
    private String mImprintText = "";
    /**
     * Both selections start at -1 and are copied as plain ints, so -1 survives a parcel round trip
     * unchanged.
     */
    private int mSelectedColor = -1;
    private int mSelectedShape = -1;

    public String getImprintText() {
        // Lazily swaps null for "", so writeToParcel and callers always see a non-null imprint
        // text.
        if (mImprintText == null) {
            mImprintText = "";
        }

        return mImprintText;
    }

    public void setImprintText(String imprintText) {
        this.mImprintText = imprintText;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;
    }

    public int getSelectedShape() {
        return mSelectedShape;
    }

    public void setSelectedShape(int selectedShape) {
        this.mSelectedShape = selectedShape;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getImprintText());
        parcel.writeInt(getSelectedColor());
        parcel.writeInt(getSelectedShape());
    }
}
