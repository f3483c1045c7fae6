/*
 * Binds a list of Slide items to image cells in a horizontal RecyclerView, loads each image with
 * Picasso and reports taps to an optional listener. On each bind, the adapter cancels any pending
 * load on the recycled ImageView and shows a placeholder before starting a new load. It first
 * tries an environment-provided override URL, built from the slide's name or else its graphic URL.
 * If that fails, it loads the graphic URL itself. If both fail, it shows the empty placeholder or
 * a network-error image, depending on connectivity.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.welrafen.wbmddrugscommons.model.Slide
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.util.StringUtil
import com.beltenex.wbmddrugviewer.util.Util
import com.beltenex.wbmddrugviewer.view.drug.DrugImagesFragment
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugImageHorizontalViewHolder

import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * [RecyclerView.Adapter] that can display a [Slide] and makes a call to the
 * specified [DrugImagesFragment.Callbacks].
 */
class DrugImagesHorizontalListAdapter(
    val context: Context,
    var values: List<Slide>,
    private val mListener: DrugImagesFragment.Callbacks?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_drug_image_rv, parent, false)
        return DrugImageHorizontalViewHolder(view)
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as DrugImageHorizontalViewHolder

        holder.mItem = values[position]
        // Cancelling first stops a late result from this view's previous binding from overwriting
        // the new item's image.
        Picasso.get().cancelRequest(holder.mImageView)
        holder.mImageView.setImageResource(R.drawable.empty_set)

        var itemUrl = values[position].graphicUrl
        val name = values[position].name

        // The tag holds the unmodified graphic URL, before any scheme rewrite.
        holder.mImageView.tag = itemUrl

        if (StringUtil.isNotEmpty(itemUrl)){
            if (itemUrl.startsWith("http://")){
                itemUrl = itemUrl.replace("http://", "https://")
            }
            var imageURL = itemUrl
            // A non-empty name takes precedence over the URL as the value inserted into the
            // override template.
            if(StringUtil.isNotEmpty(name)) imageURL = name
            Picasso.get()
                .load(imageOverrideURL(imageURL))
                .error(R.drawable.empty_set)
                .into(holder.mImageView, object:Callback{
                    override fun onSuccess() {
                    }
                    // Runs only after the override URL fails; the graphic URL then gets a second
                    // attempt.
                    override fun onError(e: Exception) {

                            // Fall back to the image's own URL when the override URL fails
                            Picasso.get()
                                .load(itemUrl)
                                .error(R.drawable.empty_set)
                                .into(holder.mImageView, object : com.squareup.picasso.Callback {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(e: Exception) {

                                        // If checkInternet reports true, the failure is treated as
                                        // a missing image; otherwise the network-error drawable is
                                        // shown.
                                        if (Util.checkInternet(context))
                                            holder.mImageView.setImageBitmap(
                                                (context.resources.getDrawable(R.drawable.empty_set) as BitmapDrawable).bitmap
                                            )
                                        else
                                            holder.mImageView.setImageBitmap(
                                                (context.resources.getDrawable(R.drawable.network_error) as BitmapDrawable).bitmap
                                            )
                                    }

                                })


                    }

                })
        }

        // holder.mItem is read at click time, so the listener receives the slide most recently
        // bound to this holder.
        holder.mView.setOnClickListener {
            // Notify the listener that an item has been selected.
            mListener?.onListFragmentInteraction(holder.mItem)
        }
    }

    override fun getItemCount(): Int = values.size

    private fun imageOverrideURL(imageName:String):String{
        val envInstance = EnvironmentManager.getInstance(context)
        val imageOverrideURL = envInstance.drugImageOverrideURL
        return String.format(imageOverrideURL,imageName)
    }
}
