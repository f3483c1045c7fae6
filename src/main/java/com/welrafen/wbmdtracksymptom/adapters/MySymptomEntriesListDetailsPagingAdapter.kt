/*
 * Shows a paged list of symptom entries in a RecyclerView. The PagedList passed to submitList is
 * diffed by the nested callback, and each row is inflated from the entries list binding. The inner
 * view holder fills the value, notes, date and severity views from one TSDetail. Rows whose item
 * is not yet loaded are bound with null and hidden. Tapping a row's edit action hands that row's
 * TSDetail to the clickHandler given to the constructor, and severity colours come from Util
 * through the adapter's context.
 */
package com.welrafen.wbmdtracksymptom.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.ViewholderMySymptomEntriesListBinding
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.Util
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MySymptomEntriesListDetailsPagingAdapter(
    val context: Context,
    private val clickHandler: (symptom: TSDetail) -> Unit
) :
    PagedListAdapter<TSDetail, MySymptomEntriesListDetailsPagingAdapter.MySymptomListDetailsViewHolder>(
        DiffCallbackTrackSymptomDetails()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MySymptomListDetailsViewHolder {

        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding = ViewholderMySymptomEntriesListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MySymptomListDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MySymptomListDetailsViewHolder,
        position: Int
    ) {
        // getItem can return null for a position whose page is not loaded yet; bind handles that
        // by hiding the row.
        holder.bind(getItem(position))
        Log.i("ITEM =", "POS " + position + " , " + getItem(position))
    }

    @SuppressLint("ResourceAsColor")
    private fun getCellColor(severity: String): Int {
        // The colour returned here is used for both the severity text and the row handle in
        // setDisplaySeverity.
        return Util.getSeverityColor(severity, context)
    }

    override fun submitList(pagedList: PagedList<TSDetail>?) {
        super.submitList(pagedList)
    }

    class DiffCallbackTrackSymptomDetails : DiffUtil.ItemCallback<TSDetail>() {
        override fun areItemsTheSame(
            oldItem: TSDetail,
            newItem: TSDetail
        ): Boolean {
            // Row identity is the _id field, so an entry whose other fields change but keeps its
            // _id counts as the same row and is only rebound.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: TSDetail,
            newItem: TSDetail
        ): Boolean {
            // Relies on TSDetail's equals to decide whether an existing row must be rebound with
            // new content.
            return oldItem == newItem
        }
    }

    inner class MySymptomListDetailsViewHolder(
        val binding: ViewholderMySymptomEntriesListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the entry bound last; the setters below read it instead of taking a parameter.
         */
        var detailsItem: TSDetail? = null

        fun bind(
            detailsItem: TSDetail?,
        ) {
            this.detailsItem = detailsItem

            // A null item stands for an unloaded position: the row is collapsed, and every setter
            // below then does nothing because each reads detailsItem through ?.let.
            if (detailsItem == null) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
            }

            setDisplayValue()
            setDisplayDetails()
            setDisplayDate()
            setDisplaySeverity()
            setupEditHandler()

        }

        private fun setupEditHandler() {
            detailsItem?.let { item ->
                binding.viewHolderSymptomEntryActionEdit.setOnClickListener {

                    clickHandler(item)

                }
            }
        }

        private fun setDisplaySeverity() {
            detailsItem?.let { item ->
                binding.viewHolderSymptomEntrySeverity.text = item.severity
                val abc = getCellColor(item.severity)
                binding.viewHolderSymptomEntrySeverity.setTextColor(abc)
                binding.viewHolderHandle.setBackgroundColor(abc)
            }
        }

        private fun setDisplayValue() {
            detailsItem?.let { item ->
                if (item.values.isNotEmpty()) {
                    binding.viewHolderSymptomEntryValueLabel.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryValueText.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryValueText.text = item.values
                } else {
                    binding.viewHolderSymptomEntryValueText.visibility = View.GONE
                    binding.viewHolderSymptomEntryValueLabel.visibility = View.GONE
                }
            }
        }

        private fun setDisplayDetails() {
            detailsItem?.let { item ->
                if (item.factors.isNotEmpty()) {
                    binding.viewHolderSymptomEntryNotesLabel.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryNotesText.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryNotesText.text = item.factors
                } else {
                    binding.viewHolderSymptomEntryNotesText.visibility = View.GONE
                    binding.viewHolderSymptomEntryNotesLabel.visibility = View.GONE
                }
            }
        }

        private fun setDisplayDate() {
            detailsItem?.let { item ->
                item.let { entry ->

                 val sdf : SimpleDateFormat = SimpleDateFormat(Util.getDefaultDatePatternString(), Locale.getDefault())

                sdf.timeZone = TimeZone.getDefault()


                    // Exceptions while formatting are caught, so a date string that cannot be
                    // parsed does not stop the rest of the row from binding.
                    try {
                        binding.viewHolderSymptomEntryDate.text = Util.getTrackSymptomDateFromString(entry.date, sdf)
                    }catch (ex : Exception){

                    }


                }

            }

        }

    }

}
