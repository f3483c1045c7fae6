/*
 * Shows a carousel of top drug savings cards, each with a drug name, a dosage, a struck-through
 * estimated price, a savings price and a percentage. setList swaps in a new data set and redraws
 * every card. A tap on a card passes its DrugPricingList and a one-based position to the
 * OnTopDrugSavingsCallBack.
 */
package com.beltenex.webmdrx.adapters

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.ItemTopDrugSavingsBinding
import com.beltenex.webmdrx.models.rxpricingmodels.DrugPricingList

class TopDrugsSavingsAdapter(private val callBack: OnTopDrugSavingsCallBack) :
    RecyclerView.Adapter<TopDrugsSavingsAdapter.TopDrugCarousalViewHolder>() {

    /**
     * Owned by the adapter; setList copies into it, so later changes to the caller's list do not
     * show until setList runs again.
     */
    private var list = ArrayList<DrugPricingList>()

    /**
     * The new items replace what is already held.
     */
    fun setList(drugPriceList: ArrayList<DrugPricingList>) {
        list.clear()
        list.addAll(drugPriceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopDrugCarousalViewHolder {
        val itemBinding =
            ItemTopDrugSavingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each card takes 70 percent of the parent's width, for example 700 px in a 1000 px
        // RecyclerView, and fills the parent's height.
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            (parent.width * 0.70).toInt(),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        itemBinding.root.layoutParams = layoutParams

        return TopDrugCarousalViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TopDrugCarousalViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    inner class TopDrugCarousalViewHolder(private val binding: ItemTopDrugSavingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DrugPricingList) {

            val discount = "${item.savingsPercentage}%"
            val dosage = "${item.displayQuantity} ${item.form} ${item.strength}"
            val estAmt = "$${item.estCashSavings} ${binding.root.context.getString(R.string.text_est_price)}"
            // With estCashSavings "42.00", the span runs from 0 to 6 and covers "$42.00" but not
            // the label after it.
            val spanString = SpannableString(estAmt)
            // Strike through the "$" sign together with the amount
            spanString.setSpan(
                StrikethroughSpan(),
                0,
                item.estCashSavings.length + 1,
                0
            )
            val offerPrice = "$${item.savingsPrice}"

            binding.apply {
                txtDrugName.text = item.drugName
                txtDrugDosage.text = dosage
                txtOriginalPrice.text = spanString
                txtOfferPrice.text = offerPrice
                txtDiscount.text = discount
                root.setOnClickListener {
                    // The position is read at tap time and increased by one, so the first card
                    // reports 1.
                    callBack.onTopDrugSavingsCardSelected(
                        item, absoluteAdapterPosition
                            + 1
                    )
                }
            }
        }
    }
}
