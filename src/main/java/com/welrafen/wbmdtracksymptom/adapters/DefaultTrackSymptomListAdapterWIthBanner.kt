/*
 * Shows a pageable list of symptom entries mixed with banner rows, where each
 * PagingDataItemWithBanner's type picks the row kind: 1 inflates the banner layout in a
 * BannerViewHolder, and any other value gives a detail row. A detail row shows a TSDetail's
 * values, factors, date and severity, colours the severity text and the side handle by severity,
 * and passes the item to clickHandler when the edit control is tapped. loadItems appends a page
 * and notifies only the inserted range, while loadAll replaces the whole list.
 */
package com.welrafen.wbmdtracksymptom.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdtracksymptom.databinding.LayoutBannerRegisterUserListEntriesSimpleBinding
import com.welrafen.wbmdtracksymptom.databinding.ViewholderMySymptomEntriesListBinding
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.util.Util
import com.welrafen.wbmdtracksymptom.viewholders.BannerViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DefaultTrackSymptomListAdapterWIthBanner(val context: Context, private val clickHandler: (TSDetail) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this list directly bypasses the notifications that loadItems and loadAll send.
     */
    val listItems:MutableList<PagingDataItemWithBanner> = mutableListOf<PagingDataItemWithBanner>()

    /**
     * The colour comes from Util.getSeverityColor with the adapter's context and is used for both
     * the severity text and the handle background.
     */
    private fun getCellColor(severity: String): Int{
        return Util.getSeverityColor(severity, context)
    }
   override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if(viewType == 1){
            val itemBinding = LayoutBannerRegisterUserListEntriesSimpleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ))
            BannerViewHolder(
                itemBinding.root
            )
        }else{
            val itemBinding =
                ViewholderMySymptomEntriesListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

            DefaultSymptomListDetailsViewHolder(
                itemBinding
            )
        }

    }

    /**
     * The item's type is handed to onCreateViewHolder as viewType, so an item with type 1 is
     * always given a banner holder.
     */
    override fun getItemViewType(position: Int): Int {
        return listItems[position].type
    }

    /**
     * Banner holders receive no data here; only detail holders are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is DefaultSymptomListDetailsViewHolder) {
            holder.bind(listItems[position].item)
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    fun loadItems(list:List<PagingDataItemWithBanner>){
        // The start is read before addAll: with 20 rows already present, a page of 10 notifies 10
        // insertions starting at position 20.
        val startPosition = listItems.size
        listItems.addAll(list)
        notifyItemRangeInserted(startPosition,list.size)
    }

    fun loadAll(list:List<PagingDataItemWithBanner>){
        listItems.clear()
        listItems.addAll(list)
        notifyDataSetChanged()
    }

    inner class DefaultSymptomListDetailsViewHolder(val binding: ViewholderMySymptomEntriesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var detailsItem: TSDetail? = null
        /**
         * A null item hides the row; each setDisplay helper does nothing on null, so the hidden
         * views keep whatever a previous bind put there.
         */
        fun bind(item: TSDetail?) {
            detailsItem = item
            if (detailsItem == null) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }
            setDisplayValue()
            setDisplayDetails()
            setDisplayDate()
            setDisplaySeverity()
            setupEditHandler()
        }

        /**
         * The listener captures the non-null item, so a tap reports the entry bound at that time.
         */
        private fun setupEditHandler() {
            detailsItem?.let { item ->
                binding.viewHolderSymptomEntryActionEdit.setOnClickListener{
                    clickHandler(item)
                }
            }
        }

        private fun setDisplaySeverity() {
            detailsItem?.let {
                binding.viewHolderSymptomEntrySeverity.text = it.severity
                val color = getCellColor(it.severity)
                binding.viewHolderSymptomEntrySeverity.setTextColor(
                    color
                )
                binding.viewHolderHandle.setBackgroundColor(color)
            }
        }

        /**
         * The label and the text are shown or hidden together; the shown value has its surrounding
         * whitespace trimmed.
         */
        private fun setDisplayValue() {
            detailsItem?.let {
                if (it.values.isNotEmpty()) {
                    binding.viewHolderSymptomEntryValueLabel.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryValueText.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryValueText.text = it.values.trim()
                } else {
                    binding.viewHolderSymptomEntryValueText.visibility = View.GONE
                    binding.viewHolderSymptomEntryValueLabel.visibility = View.GONE
                }
            }
        }

        /**
         * Works like setDisplayValue, but uses factors and the notes label and text.
         */
        private fun setDisplayDetails() {
            detailsItem?.let {
                if (it.factors.isNotEmpty()) {
                    binding.viewHolderSymptomEntryNotesLabel.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryNotesText.visibility = View.VISIBLE
                    binding.viewHolderSymptomEntryNotesText.text = it.factors.trim()
                } else {
                    binding.viewHolderSymptomEntryNotesText.visibility = View.GONE
                    binding.viewHolderSymptomEntryNotesLabel.visibility = View.GONE
                }
            }
        }

        /**
         * A new format is built on each bind from Util's default pattern, the default locale and
         * the device time zone, then handed to Util.getTrackSymptomDateFromString together with
         * the raw date string.
         */
        private fun setDisplayDate() {
            detailsItem?.let { detailsItem ->
                detailsItem?.let {
                    val format = SimpleDateFormat(Util.getDefaultDatePatternString(), Locale.getDefault())
                    format.timeZone = TimeZone.getDefault()
                    try {
                        binding.viewHolderSymptomEntryDate.text = Util.getTrackSymptomDateFromString(it.date, format)
                    }catch (e : Exception){
                        // An unparsable date leaves the date text unchanged
                    }

                }
            }
        }
    }


}
