/*
 * Feeds a RecyclerView with local level rows, and with placeholder shimmer rows while no levels
 * are loaded. getItemCount and getItemViewType both depend on whether mList is empty. Five shimmer
 * holders show until updateAdapter supplies a list and forces a full rebind. Each bound level row
 * sends its LocalLevel to the listener when clicked.
 */
package com.beltenex.wbmdallergytracker.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.extensions.inflate
import com.beltenex.wbmdallergytracker.fragment.LocalLevelsFragment
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.viewholder.AllergyShimmerLevelsViewHolder
import com.beltenex.wbmdallergytracker.viewholder.LocalLevelsVH

class ViewAdapter(
    var mContext: Context,
    var mListener: LocalLevelsFragment.ILevelSelected
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<LocalLevel> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only level holders are bound; shimmer holders show static placeholder content and need
        // no data.
        when (holder) {
            is LocalLevelsVH -> {
                holder.onBind(mContext, mList.get(position), View.OnClickListener {
                    mListener.onLevelSelected(mList.get(position))
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_LEVELS (1) gets the shimmer layout, which covers
        // ITEM_SHIIMER (0).
        return if (viewType == ITEM_LEVELS) {
            val view = parent.inflate(R.layout.item_local_levels, false)
            LocalLevelsVH(view)
        } else {
            val view = parent.inflate(R.layout.alerrgy_home_text_card_shimmer_type_item, false)
            AllergyShimmerLevelsViewHolder(view)
        }
    }

    var ITEM_SHIIMER: Int = 0
    val ITEM_LEVELS: Int = 1

    /**
     * Five shimmer rows while mList is empty, otherwise one row per level.
     */
    override fun getItemCount(): Int {
        return if (mList.isEmpty()) 5 else mList.size
    }

    fun updateAdapter(list: List<LocalLevel>) {
        mList = list
        // A full refresh is needed because both the count and the view types change, e.g. from
        // five shimmer rows to three level rows.
        notifyDataSetChanged()
    }

    // Shimmer placeholders are shown until levels have been loaded
    override fun getItemViewType(position: Int): Int {
        return if (mList.size == 0) {
            ITEM_SHIIMER
        } else {
            ITEM_LEVELS
        }
    }
}
