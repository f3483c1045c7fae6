package com.beltenex.android.activity.healthlisting.search;

import android.location.Address;

/**
 * This is an interface to define all notification types that can be implemented
 * to listen to geocoding result. The geocoder returns a Address object for all
 * lookup methods.
 */
public interface GeocoderListener {
	/** called when geocoding is done. addr may be null if error occurs */
	void onDone(Address addr);
}
