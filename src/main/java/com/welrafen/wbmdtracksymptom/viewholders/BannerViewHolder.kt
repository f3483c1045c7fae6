/*
 * Wraps a banner row's view for a RecyclerView and binds no data.
 */
package com.welrafen.wbmdtracksymptom.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
