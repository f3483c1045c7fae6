/*
 * Shows a RecyclerView list of BodyDataItem entries and publishes the tapped item to anyone
 * observing clickEvent. Each row is laid out as a data row or a header row, chosen by the item's
 * own viewType field. The adapter holds the list by reference and never copies it. setSymptomList
 * swaps in a whole new list and redraws every row.
 */
package com.welrafen.wbmdsymptomchecker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The list may be passed as null, but getItemCount dereferences it with !!, so it must be set
 * before RecyclerView asks for a count.
 */
class BrowseSymptomAdapter(browseSymptoms: List<BodyDataItem?>?) : RecyclerView.Adapter<BrowseSymptomAdapter.ViewHolder>() {

    private var browseSymptomList: List<BodyDataItem?>? = null

    /**
     * A PublishSubject sends only clicks that happen after a subscriber attaches, so earlier taps
     * are not replayed.
     */
    private val clickSubject = PublishSubject.create<BodyDataItem>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView

        init {
            name = itemView.findViewById(R.id.text_view_item)
        }
    }

    val clickEvent: Observable<BodyDataItem>
        get() = clickSubject

    init {
        browseSymptomList = browseSymptoms
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Both layouts must contain text_view_item, because ViewHolder looks that view up whatever
        // the row type.
        val view = if (viewType == VIEW_DATA) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_browse_symptom, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_simple_text, parent, false)
        }
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return browseSymptomList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses displayName when it is non-empty and otherwise name, so "headache" shows as
        // "Headache"; if both are null, !! throws.
        holder.name.text =
            (if (!StringExtensions.isNullOrEmpty(browseSymptomList?.get(position)?.displayName)) browseSymptomList?.get(
                position
            )?.displayName else browseSymptomList?.get(
                position
            )?.name)!!.capitalize()
        holder.itemView.setOnClickListener {
            // The position is captured at bind time; a null entry at that position emits nothing.
            browseSymptomList?.get(position)?.let { item ->
                clickSubject.onNext(
                    item
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only a viewType of 0 gives VIEW_DATA, and any other value, such as 2, gives VIEW_HEADER;
        // a null entry throws here.
        return if (browseSymptomList!![position]!!.viewType == 0) {
            VIEW_DATA
        } else {
            VIEW_HEADER
        }
    }

    companion object {

        const val VIEW_DATA = 0
        const val VIEW_HEADER = 1
    }

    fun setSymptomList(browseSymptomList: List<BodyDataItem?>?) {
        this.browseSymptomList = browseSymptomList
        notifyDataSetChanged()
    }
}
