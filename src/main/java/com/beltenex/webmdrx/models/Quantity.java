/*
 * Carries one priced quantity through a Parcel: the protected constructor reads rank,
 * priceQuantity, quantity and the three strings in the order writeToParcel writes them.
 * priceQuantity is a boxed Double written with writeValue, so a missing amount survives as null.
 * rank and quantity are primitives that default to 0 and 0.0 when never set.
 */
package com.beltenex.webmdrx.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quantity a dosage is priced for: the amount shown (display), the amount (quantity), the
 * amount the price is asked for (priceQuantity), its package and its rank (1 is the usual one).
 */
public class Quantity implements Parcelable {

    private int rank;
    /**
     * Nullable, unlike quantity; unboxing a null value here throws.
     */
    private Double priceQuantity;
    private double quantity;
    private String display;
    private String packageSize;
    private String packageUnit;

    public Quantity() {
    }

    /**
     * Changing this order without changing writeToParcel reads every later value into the wrong
     * field, e.g. swapping the two doubles would give quantity the price amount.
     */
    protected Quantity(Parcel in) {
        rank = in.readInt();
        priceQuantity = (Double) in.readValue(Double.class.getClassLoader());
        quantity = in.readDouble();
        display = in.readString();
        packageSize = in.readString();
        packageUnit = in.readString();
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * May return null; the parser copies the source value as it is.
     */
    public Double getPriceQuantity() {
        return priceQuantity;
    }

    public void setPriceQuantity(Double priceQuantity) {
        this.priceQuantity = priceQuantity;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public String getPackageUnit() {
        return packageUnit;
    }

    public void setPackageUnit(String packageUnit) {
        this.packageUnit = packageUnit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        // writeValue can carry null, which writeDouble could not.
        dest.writeValue(priceQuantity);
        dest.writeDouble(quantity);
        dest.writeString(display);
        dest.writeString(packageSize);
        dest.writeString(packageUnit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Quantity> CREATOR = new Creator<Quantity>() {
        @Override
        public Quantity createFromParcel(Parcel in) {
            return new Quantity(in);
        }

        @Override
        public Quantity[] newArray(int size) {
            return new Quantity[size];
        }
    };
}
