/*
 * Holds a static inflated view for the list, with no binding logic.
 */
package com.beltenex.android.activity.home.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class StaticXmlViewHolder(view: View) : RecyclerView.ViewHolder(view)
