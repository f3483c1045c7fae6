/*
 * Shows the active tracked symptoms as rows, each pairing a TSMaster with a TSDetail bound by
 * TrackSymptomsLandingViewHolder. Tapping a row passes the detail's symptomGUID and the master to
 * onClickAction. deleteItem removes one row and remembers it with its position, so restoreItem can
 * put it back in the same place.
 */
package com.welrafen.wbmdtracksymptom.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.viewholders.TrackSymptomsLandingViewHolder

class TrackSymptomLandingScreenAdapter(
    val onClickAction: (symptomGUID: String?, trackSymptom: TSMaster) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var view: View

    var activeTrackSymptoms : MutableList<Pair<TSMaster, TSDetail>> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        view = parent.rootView
        return TrackSymptomsLandingViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = activeTrackSymptoms[position]

        when (holder) {
            is TrackSymptomsLandingViewHolder -> {
                item.first.let{  symptomMaster ->
                    holder.bind(
                        item.first,
                        item.second
                    )
                }
                // The pair is captured at bind time, so a click reports the pair bound to this row
                // at that moment.
                holder.itemView.setOnClickListener {
                    onClickAction.invoke(item.second.symptomGUID, item.first)
                }
            }
        }

    }

    override fun getItemCount(): Int = activeTrackSymptoms.size

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(addItems: MutableList<Pair<TSMaster, TSDetail>>) {
        // The caller's list is kept by reference, not copied, so deleteItem and restoreItem also
        // change that list.
        activeTrackSymptoms = addItems
        notifyDataSetChanged()
    }

    /**
     * Only the latest deletion is kept; deleting again before restoring overwrites it.
     */
    private var mRecentlyDeletedMaster: TSMaster? = null
    private var mRecentlyDeletedDetail: TSDetail? = null
    private var mRecentlyDeletedItemPosition: Int = 0

    fun getDataItem(position: Int) : TSMaster{
        return activeTrackSymptoms[position].first
    }

    fun deleteItem(position: Int) {
        mRecentlyDeletedMaster = activeTrackSymptoms[position].first
        mRecentlyDeletedDetail = activeTrackSymptoms[position].second
        mRecentlyDeletedItemPosition = position
        activeTrackSymptoms.removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem() {
        if (mRecentlyDeletedMaster != null && mRecentlyDeletedDetail != null)
            // Example: deleting position 2 of five rows leaves four; restore puts the pair back at
            // index 2, giving five again.
            activeTrackSymptoms.add(mRecentlyDeletedItemPosition, Pair(mRecentlyDeletedMaster!!, mRecentlyDeletedDetail!!))
        notifyItemInserted(mRecentlyDeletedItemPosition)
    }

}
