/*
 * Geocodes either a place string or a Location on a background thread and turns the first match
 * into the app's Address model, which is handed to the listener on the UI thread. The GeoMethods
 * passed in does the lookup, and a GeoModel is used when none is given, so a caller can supply
 * another implementation. A null result means there was no match or the input was of an
 * unsupported type.
 */
package com.beltenex.android.task;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.beltenex.android.R;
import com.beltenex.android.model.Address;
import com.beltenex.android.model.GeoMethods;
import com.beltenex.android.model.GeoModel;

import java.util.List;

public class GetAddressTask extends AsyncTask<Object, Void, Address> {

    private static final String TAG = "GetAddressTask";
    private Context mLocalContext;
    private OnAddressReceivedListener mListener;
    private GeoMethods mGeoMethods;

    public GetAddressTask(Context context, OnAddressReceivedListener listener, GeoMethods geoMethods) {
        mLocalContext = context;
        mListener = listener;
        mGeoMethods = geoMethods == null ? new GeoModel() : geoMethods;
    }

    @Override
    public Address doInBackground(Object... params) {
        List<android.location.Address> addressList = null;
        // Only the first parameter is read. Anything other than a String or a Location leaves the
        // list null, and the task returns null.
        Object addressObj = params[0];

        if (addressObj instanceof String) {
            addressList = mGeoMethods.getAddressesFromStringLocation(mLocalContext, (String) addressObj);
        } else if (addressObj instanceof Location) {
            addressList = mGeoMethods.getAddressesFromLocationObject(mLocalContext, (Location) addressObj);
        }

        if (addressList != null && addressList.size() > 0) {
            android.location.Address location = addressList.get(0);

            String address1 = "";
            // getMaxAddressLineIndex is -1 when the match has no address lines, so the first line
            // is read only if one exists.
            if (location.getMaxAddressLineIndex() >= 0) {
                address1 = location.getAddressLine(0);
            }

            String city = "";
            if (location.getLocality() != null) {
                city = location.getLocality();
            }

            String country = location.getCountryName();

            // The first line, city and country are formatted through a string resource. The
            // country name is passed as returned, so it may be null.
            String outputAddress = mLocalContext.getString(R.string.address_output_string, address1, city, country);

            String zipcode =  location.getPostalCode();

            Address completeLocationInfo = new Address();
            completeLocationInfo.setZipCode(zipcode);
            // address1 holds the whole formatted string, not just the first address line.
            completeLocationInfo.setAddress1(outputAddress);
            completeLocationInfo.setLatitude(location.getLatitude());
            completeLocationInfo.setLongitude(location.getLongitude());

            return completeLocationInfo;
        }
        return null;
    }

    @Override
    public void onPostExecute(Address address) {
        Log.e(TAG, "Address is " + address);
        // The listener is optional. A null address is still delivered, so the caller learns that
        // the lookup found nothing.
        if (mListener != null) {
            mListener.onAddressReceived(address);
        }
    }
}
