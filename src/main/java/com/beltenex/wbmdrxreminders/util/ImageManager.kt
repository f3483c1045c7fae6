package com.beltenex.wbmdrxreminders.util

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.beltenex.wbmdrxreminders.R
import beltenex.com.environmentswitcher.EnvironmentManager

object ImageManager {

    /*
    * Non-https image URLs are converted to https before loading.
    */
    fun loadDrugImage(url: String, imageView: ImageView?) {
        var imageURL = url
        if (imageURL.isNotEmpty()) {
            if (imageURL.startsWith("http")) {
                imageURL = imageURL.replace("http://", "https://")
            }

            // A null imageView is passed straight to Picasso's into.
            Picasso.get()
                    .load(imageURL)
                    .placeholder(R.drawable.ic_mr_placeholder_image_small)
                    .into(imageView)
        } else {
            Picasso.get()
                    .load(R.drawable.ic_mr_placeholder_image_small)
                    .placeholder(R.drawable.ic_mr_placeholder_image_small)
                    .into(imageView)
        }
    }

    fun loadImage(context: Context?, url: String, imageView: ImageView?) {
        var imageURL = url
        // Tests url, which still equals imageURL here.
        if (url.isEmpty()) {
            Picasso.get()
                    .load(R.drawable.default_drug_image_placeholder)
                    .into(imageView)
        } else {
            if (imageURL.startsWith("http")) {
                imageURL = imageURL.replace("http://", "https://")
            }
            Picasso.get()
                    .load(imageURL)
                    .placeholder(R.drawable.default_drug_image_placeholder)
                    .into(imageView)
        }
    }

    private fun imageOverrideURL(imageName: String, context: Context): String {
        val environmentManager = EnvironmentManager.getInstance(context)
        val baseURLFormat = environmentManager.drugImageOverrideURL
        // imageName is substituted into the placeholder of the environment's format string.
        return String.format(baseURLFormat, imageName)
    }
}
