package com.welrafen.wbmddirectory.tasks;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes one Location and reports the first matching address to the ResultReceiver
 * passed in the intent.
 */
public class FetchAddressIntentService extends IntentService {

    protected ResultReceiver mReceiver;

    public FetchAddressIntentService(String name) {
        super(name);
    }

    /**
     * Android instantiates the service through this no-argument constructor.
     */
    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Geocoder geocoder;
        List<Address> addresses = null;

        // Get the result receiver passed in the intent
        mReceiver = intent.getParcelableExtra("addressReceiver");

        // Get the location passed to this service through an extra
        Location location = intent.getParcelableExtra("LocationDataExtra");

        geocoder = new Geocoder(this, Locale.getDefault());
        // A null location also ends up in the catch, as the NullPointerException is caught and
        // reported as failure.
        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1); // Get just a single address.
        } catch (Exception ignored) {
            // Catch network or other IO problems.
        }

        // Result code 1 with a null address means failure; 0 carries the first address.
        if (addresses == null || addresses.size() <= 0) {
            // Send a failure result code and pass an address of null
            deliverResultToReceiver(1, null);
        } else {
            // If the reverse geocode returned an address
            // Send a success result code and pass the address
            deliverResultToReceiver(0, addresses.get(0));
        }

    }

    // Construct and send a bundle to the receiver
    private void deliverResultToReceiver(int resultCode, Address data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ResultDataKey", data);
        mReceiver.send(resultCode, bundle);
    }
}
