/*
 * Holds a list row view for the loading placeholder of the levels list, without binding any data.
 */
package com.beltenex.wbmdallergytracker.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AllergyShimmerLevelsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
