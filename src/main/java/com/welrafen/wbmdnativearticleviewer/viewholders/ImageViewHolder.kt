/*
 * List row that loads an article image through Picasso, sized to the device width, and shows the
 * image view only after a successful load. Empty paths return early, so a recycled row keeps its
 * earlier image and visibility.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.utils.Device
import com.welrafen.wbmdnativearticleviewer.R
import kotlin.text.Regex

class ImageViewHolder(mView: View): RecyclerView.ViewHolder(mView) {
    private val mImageView: ImageView

    init {
        mImageView = mView.findViewById(R.id.parallax_image_view)
    }

    fun bind(imagePath: String) {
        if (StringExtensions.isNullOrEmpty(imagePath))
            return

        // download the image according to the device resolution
        val imageUrl = formatImageUrl(imagePath, Device.getDeviceWidthInDp(itemView.context, 1.2f))
        // On error the view is set to GONE, so the row collapses instead of showing an empty
        // frame.
        Picasso.get().load(imageUrl).into(mImageView, object : Callback {
            override fun onSuccess() {
                mImageView.visibility = View.VISIBLE
            }

            override fun onError(e: Exception) {
                mImageView.visibility = View.GONE
            }
        })
    }

    private fun formatImageUrl(imagePath: String, width: Int): String {
        var imagePath = imagePath
        imagePath = imagePath.trim()
        if (imagePath.startsWith("/"))
            imagePath = imagePath.substring(1)

        // Example: path " /a//b.jpg " with width 300 is trimmed to "a//b.jpg" and yields
        // ".../a/b.jpg?resize=300px:*"; the scheme's double slash stays because it follows a
        // colon.
        return ("https://img.static.example/vim/live/" + imagePath + "?resize=" + width + "px:*").replace("(?<!:)//+".toRegex(), "/")
    }

}
