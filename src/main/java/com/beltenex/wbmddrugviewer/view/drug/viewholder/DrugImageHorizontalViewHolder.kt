/*
 * Holds the image view for one slide in a horizontal list; mItem starts null and is a mutable slot
 * for the Slide it shows.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.Slide
import com.beltenex.wbmddrugviewer.R

class DrugImageHorizontalViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

    var mImageView: ImageView = mView.findViewById(R.id.image_rv)
    var mItem: Slide? = null
}
