/*
 * Wraps a row view in a RecyclerView holder with no binding logic and exposes the item view as its
 * container.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class ShimmerCardViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
    override val containerView: View
        get() = itemView
}
