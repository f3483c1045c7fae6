/*
 * Shows Refinement choices as check boxes and reports after each click whether at least one is
 * checked. An entry with parentId -1 works as "none of the above" and cannot stay checked
 * alongside ordinary entries. Check state is kept in the Refinement objects themselves, which are
 * changed in place, so anyone else holding refineList sees the changes. getCheckedList and
 * isNoneOfTheAbove read that state back after the user has finished choosing.
 */
package com.welrafen.wbmdsymptomchecker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.databinding.ItemDialogRefinementBinding
import com.welrafen.wbmdsymptomchecker.models.Refinement
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RefinementAdapter(refinementList: ArrayList<Refinement>) :
    RecyclerView.Adapter<RefinementAdapter.ViewHolder>() {

    var refineList: ArrayList<Refinement> = refinementList
    /**
     * parentId value that marks a "none of the above" entry.
     */
    val NONE_OF_ABOVE_PARENT_ID: Int = -1

    private val clickSubject = PublishSubject.create<Boolean>()

    val clickEvent: Observable<Boolean> get() = clickSubject

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_dialog_refinement, viewGroup, false
            )
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemDialogRefinementBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun getItemCount(): Int {
        return refineList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.tvRefinement.text = refineList[position].name
        viewHolder.binding.cbRefinement.isChecked = refineList[position].isChecked
        // The new state is read from the check box after it toggles and written into the model
        // before the exclusivity rules run.
        viewHolder.binding.cbRefinement.setOnClickListener { view ->
            val isChecked = (view as CheckBox).isChecked
            refineList[position].isChecked = isChecked
            if (isChecked) {
                // Checking a none-of-the-above entry clears every checked ordinary entry but
                // leaves any other -1 entries as they are.
                if (refineList[position].parentId == NONE_OF_ABOVE_PARENT_ID) {
                    for (i in 0 until refineList.size) {
                        if (refineList[i].isChecked) {
                            refineList[i].isChecked = refineList[i].parentId == NONE_OF_ABOVE_PARENT_ID
                        }
                    }
                } else {
                    // Checking an ordinary entry clears only the first checked -1 entry it finds,
                    // and then the loop stops.
                    for (i in 0 until refineList.size) {
                        if (refineList[i].isChecked && refineList[i].parentId == NONE_OF_ABOVE_PARENT_ID) {
                            refineList[i].isChecked = false
                            break
                        }
                    }
                }
            }
            // Every row is redrawn, because entries other than the one clicked may have been
            // unchecked.
            notifyDataSetChanged()
            // Emits false only when nothing is checked, for example after unchecking the last
            // checked box.
            clickSubject.onNext(getCheckedList().isNotEmpty())
        }
    }

    fun getCheckedList(): ArrayList<Refinement> {
        // Returns a new list holding the same Refinement objects, so changes to those objects
        // still show up in refineList.
        return ArrayList(refineList.filter { it.isChecked })
    }

    fun isNoneOfTheAbove(): Boolean {
        val checkedList = getCheckedList()
        // True only when exactly one entry is checked and it has parentId -1.
        return checkedList.size == 1 && checkedList[0].isChecked && checkedList[0].parentId == NONE_OF_ABOVE_PARENT_ID
    }
}
