/*
 * Shows symptom tags as RecyclerView rows, using a vertical or a horizontal row layout depending
 * on isVerticalView. Tapping a row removes that symptom from the list and emits it on clickEvent.
 * filter appends every symptom from SymptomData whose id is not already listed, and
 * filterAndUpdateTagList and clearAllSymptoms then redraw all rows. The list is shared by
 * reference through getSymptomTagList and setSymptomTagList, and neither of them notifies the
 * adapter, so a caller that changes the list must trigger the redraw itself.
 */
package com.welrafen.wbmdsymptomchecker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse
import com.welrafen.wbmdsymptomchecker.models.SymptomData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SymptomAdapter : RecyclerView.Adapter<SymptomAdapter.ViewHolder>() {
    private var symptomTagList = mutableListOf<SymptomCheckerTypeAheadResponse>()
    private val clickSubject = PublishSubject.create<SymptomCheckerTypeAheadResponse>()
    /**
     * Exposes the subject only as an Observable, so subscribers can receive removed symptoms but
     * cannot emit their own.
     */
    val clickEvent: Observable<SymptomCheckerTypeAheadResponse> = clickSubject

    /**
     * Read by getItemViewType for every row, so rows that are already bound keep their old layout
     * until the adapter is notified of a change.
     */
    @JvmField
    var isVerticalView = false
    fun getSymptomTagList(): MutableList<SymptomCheckerTypeAheadResponse> {
        return symptomTagList
    }

    /**
     * Swaps in the caller's list object without notifying the adapter.
     */
    fun setSymptomTagList(symptomTagList: MutableList<SymptomCheckerTypeAheadResponse>) {
        this.symptomTagList = symptomTagList
    }
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = if (viewType == VERTICAL) {
            val v = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_symptom_vertical,
                viewGroup,
                false
            )
            v
        } else {
            val v = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_symptom_horizontal,
                viewGroup,
                false
            )
            v
        }

        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return symptomTagList.size
    }

    /**
     * Every position gets the same type, for example VERTICAL for all rows when isVerticalView is
     * true.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isVerticalView) VERTICAL else HORIZONTAL
    }

    @JvmField
    var lastPosition = -1
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.name.text = symptomTagList[position].name
        viewHolder.itemView.setOnClickListener {
            // The row's current position: rows below a removed one keep the position they were
            // bound with. A row already on its way out has none.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // The symptom is read before removeAt, and onNext runs after it, so subscribers see a
            // list that no longer holds the emitted item.
            val symptom = symptomTagList[position]
            symptomTagList.removeAt(position)
            clickSubject.onNext(symptom)
            notifyItemRemoved(position)
        }
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > 5) {
            if (position > lastPosition) {
                val animation: Animation = AnimationUtils.loadAnimation(
                    viewToAnimate.context,
                    android.R.anim.slide_out_right
                )
                animation.duration = 500
                viewToAnimate.startAnimation(animation)
                lastPosition = position
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }

    fun filterAndUpdateTagList() {
        filter()
        notifyDataSetChanged()
    }

    fun clearAllSymptoms() {
        symptomTagList.clear()
        notifyDataSetChanged()
    }

    // Appends every known symptom that is not already in the tag list
    fun filter() {
        val symptomList = SymptomData.instance.getSymptoms()
        // For example, with listed ids {1, 3} and known ids {1, 2, 3}, only 2 is appended; the id
        // set is built once, so an id repeated in SymptomData itself is appended twice.
        val existingIds = symptomTagList.asSequence().map { it.id }.toSet()
        val newList = symptomList.filter { !existingIds.contains(it.id) }
        symptomTagList.addAll(newList)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * getItemViewType ignores its position and reads the current isVerticalView, so the chosen
         * id matches the layout picked in onCreateViewHolder as long as the flag has not changed
         * in between.
         */
        var name: TextView = if (getItemViewType(0) == VERTICAL) {
            view.findViewById(R.id.text_view_item_vertical)
        } else {
            view.findViewById(R.id.text_view_item)
        }
    }
}
