/*
 * Builds the custom popup shown when a pharmacy marker on a Google map is tapped. The map asks
 * getInfoWindow first, and because that returns a filled view, the null from getInfoContents never
 * shapes the window. Each call inflates a fresh layout and fills the pharmacy name, two address
 * lines and discounted price from the MarkerWindow stored on the marker.
 */
package com.beltenex.webmdrx.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.models.MarkerWindow

class PharmacyInfoWindowAdapter(val activity: Activity) : GoogleMap.InfoWindowAdapter {

    lateinit var markerData: MarkerWindow

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        // Each marker must carry a MarkerWindow as its tag; any other tag makes this cast throw.
        markerData = marker?.tag as MarkerWindow
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mapInfoWindow = inflater.inflate(
                R.layout.rx_map_info_window, null) as LinearLayout
        val pharmacyName = mapInfoWindow.findViewById<TextView>(R.id.map_info_pharmacy_name_text)
        val streetAddress = mapInfoWindow.findViewById<TextView>(R.id.map_info_address_text_1)
        val cityStateZip = mapInfoWindow.findViewById<TextView>(R.id.map_info_address_text_2)
        val price = mapInfoWindow.findViewById<TextView>(R.id.map_info_price_text)
        pharmacyName.text = markerData.pharmacyName
        streetAddress.text = markerData.streetAddress
        cityStateZip.text = markerData.cityStateZip
        price.text = markerData.toStringDiscountPricing()
        return mapInfoWindow
    }
}
