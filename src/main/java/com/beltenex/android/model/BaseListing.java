package com.beltenex.android.model;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Class to represent a listing.
 *
 */

public class BaseListing implements Parcelable {
    /** This is the distance of listing from the user's current location or place searched.*/
    private float mDistance;

    /** Object to represent the address of this listing.*/
    private Address mAddress;

    public static final Creator<BaseListing> CREATOR = new Creator<BaseListing>() {
        @Override
        public BaseListing createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: distance, address, name. The instance id
            // and name supplier are not parceled, so after unparceling getInstanceId returns an
            // empty string and the stored name is used.
            BaseListing listing = new BaseListing();
            listing.setDistance(in.readFloat());
            listing.setAddress(Address.CREATOR.createFromParcel(in));
            listing.setListingName(in.readString());
            return listing;
        }

        @Override
        public BaseListing[] newArray(int size) {
            return new BaseListing[size];
        }
    };
    /**
     * Instance id of this listing.
     */
    private String mInstanceId;

    protected GetListingName mGetListingName;

    /** This is the name of this listing.*/
    private String mListingName;

    public float getDistance() {
        return mDistance;
    }
    public void setDistance(float distance) {
        mDistance = distance;
    }

    /**
     * Returns the subtitle of the listing, which is the first address line.
     *
     * @return subtitle of listing.
     */
    public String getSubtitle() {
        String subtitle = "";
        if (getAddress() != null) subtitle = getAddress().getAddress1();
        return subtitle;
    }

    public Address getAddress() {
        // An empty Address is created and kept on first access, so callers and writeToParcel never
        // get null here.
        if (mAddress == null) mAddress = new Address();
        return mAddress;
    }
    public void setAddress(Address address) {
        mAddress = address;
    }

    public String getInstanceId() {
        // A null id is replaced by an empty string and stored.
        if (mInstanceId == null) mInstanceId = "";
        return mInstanceId;
    }

    public void setInstanceId(String instanceId) {
        mInstanceId = instanceId;
    }

    /**
     * This method returns the name of the best enabled location provider for
     * low power, coarse accuracy criteria.
     *
     * @param context instance of Context to get LocationManager
     * @return name of the best provider
     */
    private String getProviderName(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Low power and coarse accuracy, with no speed, altitude, bearing or cost, are loose
        // criteria that most enabled providers can meet.
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setSpeedRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);

        // Passing true limits the choice to enabled providers. The call can return null when none
        // fits.
        return locationManager.getBestProvider(criteria, true);
    }

    /**
     * Method to get location from the latitude and longitude of the address.
     * It accepts instance of Context and returns location object.
     *
     * @param context to get LocationManager
     * @return location object created from latitude and longitude
     */
    public Location getLocationFromAddressLatLon(Context context) {
        // The provider name only labels the Location. The coordinates come from the address, not
        // from a location fix.
        Location location = new Location(getProviderName(context));
        location.setLatitude(getAddress().getLatitude());
        location.setLongitude(getAddress().getLongitude());
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match CREATOR: distance, then address, then name.
        dest.writeFloat(getDistance());
        getAddress().writeToParcel(dest, flags);
        dest.writeString(getListingName());
    }


    public String getListingName() {
        // A supplied name source takes precedence over the stored name, so setListingName has no
        // visible effect while one is set.
        if (mGetListingName != null)
            return mGetListingName.getListingName();

        return mListingName;
    }

    public void setListingName(String listingName) {
        this.mListingName = listingName;
    }


    /**
     * This interface supplies the listing name for a BaseListing.
     */

    public interface GetListingName {

        /**
         * @return listing name
         */

        String getListingName();
    }


    /**
     * This nested class is to help with sorting the listing on the basis of name.
     */
    public static class NameComparator implements Comparator<BaseListing> {
        @Override
        public int compare(BaseListing lhs, BaseListing rhs) {
            // A null name on the left side throws NullPointerException. The comparison is
            // case-sensitive, unlike HealthTool's name comparator.
            return lhs.getListingName().compareTo(rhs.getListingName());
        }
    }
}
