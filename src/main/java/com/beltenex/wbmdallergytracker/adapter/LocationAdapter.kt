/*
 * Shows the saved user locations and keeps track of which one is active. Each row's LocationVH
 * gets the update and delete lambdas. updateAdapter replaces the whole list, while addNewLocation
 * and setNewActiveLocation change it in place and then refresh every row. In both of those
 * methods, a device location always means row 0.
 */
package com.beltenex.wbmdallergytracker.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.extensions.inflate
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.viewholder.LocationVH

class LocationAdapter(
    context: Context?,
    val updateItems: (UserLocation) -> Unit,
    val onDelete: (UserLocation) -> Unit
) : RecyclerView.Adapter<LocationVH>() {

    var mList: MutableList<UserLocation> = mutableListOf()
    val mContext: Context? = context

    override fun onBindViewHolder(holder: LocationVH, position: Int) {
        holder.onBind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH =
        LocationVH(parent.inflate(R.layout.view_holder_location_search, false), updateItems, onDelete)

    override fun getItemCount(): Int = mList.size

    /**
     * Copies the elements, so later changes to the passed list do not show here.
     */
    fun updateAdapter(list: List<UserLocation>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * All rows are set inactive first. A non-device location is matched by zipcode, and a match is
     * reactivated instead of added, so no second row with that zipcode is appended. A device
     * location activates row 0, which throws if the list is empty.
     */
    fun addNewLocation(userLocation: UserLocation) {
        userLocation.active = true
        mList.forEach { it.active = false }
        if (!userLocation.isDeviceLocation) {
            val location = mList.firstOrNull() { it.zipcode == userLocation.zipcode }
            if (location == null) {
                mList.add(userLocation)
            } else {
                location.active = true
            }
        } else {
            mList[0].active = true
        }
        notifyDataSetChanged()
    }

    /**
     * For a non-device location, every row with a matching zipcode becomes active and all others
     * become inactive.
     */
    fun setNewActiveLocation(userLocation: UserLocation) {
        if (userLocation.isDeviceLocation) {
            mList.forEach { it.active = false }
            mList[0].active = true
        } else {
            mList.forEach {
                it.active = it.zipcode == userLocation.zipcode

            }
        }
        notifyDataSetChanged()
    }

}
