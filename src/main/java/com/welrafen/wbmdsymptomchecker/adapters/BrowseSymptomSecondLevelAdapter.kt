/*
 * Shows a RecyclerView list of BodyDataItem entries and emits the tapped item through a
 * PublishSubject exposed as clickEvent. Each row's layout depends on the item's viewType: 0 gives
 * a data row and anything else gives a header row. setSymptomList replaces the whole list.
 * removeChildIfSameAsParent then drops entries that refer to themselves as their parent, and both
 * calls redraw everything.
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

class BrowseSymptomSecondLevelAdapter(browseSymptoms: List<BodyDataItem?>?) : RecyclerView.Adapter<BrowseSymptomSecondLevelAdapter.ViewHolder>(){

    /**
     * This may be null, but getItemCount and getItemViewType use !!, so it must be non-null once
     * the list is attached.
     */
    private var browseSymptomList : List<BodyDataItem?>? = browseSymptoms

    private val clickSubject = PublishSubject.create<BodyDataItem>()

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var name : TextView = itemView.findViewById(R.id.text_view_item)
    }

    val clickEvent: Observable<BodyDataItem> get() = clickSubject

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each layout must provide text_view_item, since ViewHolder finds it whatever the
        // viewType.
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
        // A non-empty displayName wins over name, and the first letter is uppercased; if both are
        // null, !! throws.
        holder.name.text = (if (!StringExtensions.isNullOrEmpty(browseSymptomList?.get(position)?.displayName)) browseSymptomList?.get(position)?.displayName else browseSymptomList?.get(position)?.name)!!.capitalize()
        holder.itemView.setOnClickListener {
            // The click emits the item at the position bound when the listener was set; a null
            // entry emits nothing.
            browseSymptomList?.get(position)?.let { item -> clickSubject.onNext(item) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A viewType of 0 maps to VIEW_DATA, and every other value maps to VIEW_HEADER.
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

    fun setSymptomList(browseSymptomList : List<BodyDataItem?>?) {
        this.browseSymptomList = browseSymptomList
        notifyDataSetChanged()
    }

    fun removeChildIfSameAsParent() {
        // Keeps entries whose id differs from parentId: id 6 with parentId 5 stays, and id 5 with
        // parentId 5 goes. A null entry compares null with null and is dropped too.
        val list = browseSymptomList?.filter { !((it?.id) == (it?.parentId)) }
        val newList = browseSymptomList?.toMutableList()
        newList?.clear()
        if (list != null) {
            list.let { newList?.addAll(it) }
        }
        // Keeps the filtered list, or null if the current list was null, and then redraws all
        // rows.
        browseSymptomList = list
        notifyDataSetChanged()
    }

}
