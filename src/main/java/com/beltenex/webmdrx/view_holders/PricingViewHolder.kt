/*
 * Caches the views of one pharmacy price row and loads the pharmacy logo into it.
 * loadImageResource shows the name text when the pharmacy has no image URL. Otherwise it hides the
 * name and has a Coil ImageLoader with an SVG decoder draw the logo into the ImageView. If Coil
 * reports an error, the listener shows the WebView, loads the same URL there and hides the
 * ImageView.
 */
package com.beltenex.webmdrx.view_holders

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.beltenex.webmdrx.databinding.NewPricingListItemBinding
import com.beltenex.webmdrx.models.rxpricingmodels.Pharmacy

/**
 * ViewHolder for the pharmacy list.
 */
class PricingViewHolder(itemView: NewPricingListItemBinding) : RecyclerView.ViewHolder(itemView.root) {
     val mRootLayout: View = itemView.liPricingLayoutRoot
     val mDistanceToPharmacy: TextView = itemView.liPricingTextViewPharmacyDistance
     val mPharmacyDiscountPrice: TextView = itemView.liPricingTextViewDiscountPrice
     val mPharmacyEstPrice: TextView = itemView.liPricingTextViewEstPrice
     val mEstPriceText: TextView = itemView.estPricePlaceholder
     val viewCouponButton: MaterialButton = itemView.viewCoupon
     val textFreeCouponButton: MaterialButton = itemView.textFreeCoupon
     val mPharmacyName: TextView = itemView.liPricingTextViewPharmacyName
     val imageViewPharmacyLogo: ImageView = itemView.liPricingTextViewPharmacyLogo
     val webViewImage: WebView = itemView.liPricingWebPharmacyLogo

    fun loadImageResource(pharmacy: Pharmacy) {
        // A null image keeps the name visible; INVISIBLE rather than GONE keeps the logo's space
        // reserved in the layout.
        if (pharmacy.image == null) {
            mPharmacyName.visibility = View.VISIBLE
            imageViewPharmacyLogo.visibility = View.INVISIBLE
        } else {
            mPharmacyName.visibility = View.INVISIBLE
            imageViewPharmacyLogo.visibility = View.VISIBLE
            val context: Context = itemView.context
            // A new loader is built on every call, so its enabled memory cache belongs to that
            // loader alone and is not shared between rows.
            val imageLoader: ImageLoader = ImageLoader.Builder(context)
                .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
                .memoryCachePolicy(CachePolicy.ENABLED)
                .eventListener(object : EventListener{
                    // Fall back to rendering the logo in the WebView when Coil can't decode it
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        super.onError(request, result)
                        webViewImage.visibility = View.VISIBLE
                        // Scale 1 together with wide viewport and overview mode zooms the page out
                        // so the whole image fits inside the view.
                        webViewImage.setInitialScale(1)
                        webViewImage.settings.useWideViewPort = true
                        webViewImage.settings.loadWithOverviewMode = true
                        webViewImage.loadUrl(pharmacy.image)
                        imageViewPharmacyLogo.visibility = View.INVISIBLE
                    }
                })
                .build()

            imageViewPharmacyLogo.apply {

                val request : ImageRequest = ImageRequest.Builder(this.context)
                    .data(pharmacy.image)
                    .target(this)
                    .build()

                // The load runs asynchronously; on failure, control reaches the onError listener
                // above, which swaps the ImageView for the WebView.
                imageLoader.enqueue(request)
            }
        }
    }
}
