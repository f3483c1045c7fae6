/*
 * Binds one saved user location to a list row with select and delete actions. The click handlers
 * are set once when the holder is made and read the userLocation field, which onBind replaces on
 * each bind. This way, a recycled row reports the location it currently shows. The
 * current-location entry shows only its city and never offers delete. Other entries show city,
 * state and zip code, and only inactive ones offer delete.
 */
package com.beltenex.wbmdallergytracker.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.util.Constants

class LocationVH (itemView: View, updateItems : (userLocation : UserLocation) -> Unit, onDelete : (userLocation : UserLocation) -> Unit ) : RecyclerView.ViewHolder(itemView) {


    var userLocation : UserLocation? = null
    var mLocationAllowed : Boolean = false
    lateinit var title : TextView
    lateinit var checkIcon : ImageView
    lateinit var deleteIcon : ImageView

    lateinit var clickableLayout: View

    /**
     * Before the first onBind, userLocation is null, so taps on the row or the delete icon do
     * nothing.
     */
    init {

        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                userLocation?.let(updateItems)

            }
        })

        itemView.findViewById<ImageView>(R.id.vh_delete_icon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                userLocation?.let(onDelete)

            }
        })
    }

    /**
     * Looks up the views again on each bind and sets the lateinit fields used by the helper
     * methods below.
     */
    fun onBind(userLocation: UserLocation){

        this.userLocation = userLocation

        checkIcon = itemView.findViewById(R.id.vh_checkmark_icon)
        deleteIcon = itemView.findViewById(R.id.vh_delete_icon)

        title = itemView.findViewById(R.id.vh_title_text)

        // Matching is by city text against the current-location constant, so only the
        // device-location entry takes this branch.
        if(userLocation!!.city.equals(Constants.instance.CURRENT_LOCATION) ){
            title.text = userLocation.city
            checkIcon.visibility = if(userLocation.active){
                View.VISIBLE
            }else{
                View.INVISIBLE
            }
            deleteIcon.findViewById<ImageView>(R.id.vh_delete_icon).visibility = View.INVISIBLE

        }else{
            // Builds the label as "city, state zipcode", for example "Springfield, IL 62701".
            var mumberText : String = userLocation.city + ", " + userLocation.state
            mumberText += " " + userLocation.zipcode
            title.text = mumberText

            setCheckIconVisibility(userLocation)
            setDeleteIcon(userLocation)
        }
    }

    private fun setCheckIconVisibility(userLocation : UserLocation){
        if (userLocation.active) {
            checkIcon.visibility = View.VISIBLE
        } else {
            checkIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides delete for the active location, so only an inactive entry can be removed from this
     * row.
     */
    private fun setDeleteIcon(userLocation: UserLocation){
        if(userLocation.active){
            deleteIcon.visibility = View.INVISIBLE
        }else{
            deleteIcon.visibility = View.VISIBLE
        }
    }



}
