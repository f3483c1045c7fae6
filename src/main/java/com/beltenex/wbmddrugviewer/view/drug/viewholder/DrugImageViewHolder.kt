/*
 * Shows a drug picture cropped to a circle with Picasso and hides its container when there is no
 * URL. loadImage turns http addresses into https before loading and uses the empty_set drawable as
 * both placeholder and error image.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.welrafen.wbmdcommons.utils.image.CropCircleTransformation
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugCircularImageBinding

class DrugImageViewHolder(val binding: ItemDrugCircularImageBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val HTTP_URL = "http://"
        const val HTTPS_URL = "https://"
    }

    fun bindItem(imageUrl: String?) {
        when {
            imageUrl != null -> {
                binding.imageLayout.visibility = View.VISIBLE
                loadImage(imageUrl)
            }
            else -> {
                binding.imageLayout.visibility = View.GONE
                // A load is still started while hidden, so this reused holder's image view gets a
                // new request instead of keeping the previous item's picture.
                loadImage(binding.root.context.getString(R.string.empty_image_path))
            }
        }
    }

    private fun loadImage(imgUrl: String?) {
        val imageUrl =
            if (imgUrl != null && imgUrl.isNotEmpty() && imgUrl.startsWith(HTTP_URL))
                imgUrl.replace(HTTP_URL, HTTPS_URL)
            else imgUrl
        Picasso.get()
            .load(imageUrl)
            .transform(CropCircleTransformation())
            .error(R.drawable.empty_set)
            .placeholder(R.drawable.empty_set)
            .into(binding.drugImage)
    }
}
