/*
 * Fills rows of pharmacy prices for one drug. Each row shows a name, a discount price, a distance,
 * an optional struck-through regular price, and buttons for viewing or texting a coupon. The view
 * button forwards the Price to the PharmacyClickListener. The text button writes an SMS body into
 * the shared SendSmsMailViewModel and opens SendSmsMailDialogFragment in SMS mode. That body is
 * built only after setDrug has supplied a Drug.
 */
package com.beltenex.webmdrx.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.databinding.NewPricingListItemBinding
import com.beltenex.webmdrx.fragments.SendSmsMailDialogFragment
import com.beltenex.webmdrx.models.Drug
import com.beltenex.webmdrx.models.rxpricingmodels.Pharmacy
import com.beltenex.webmdrx.models.rxpricingmodels.Price
import com.beltenex.webmdrx.models.rxsms.Card
import com.beltenex.webmdrx.models.rxsms.RxSMSBody
import com.beltenex.webmdrx.omnitureextensions.RxOmnitureSender
import com.beltenex.webmdrx.view_holders.PricingViewHolder
import com.beltenex.webmdrx.viewmodels.SendSmsMailViewModel
import java.util.Locale

class PricingListAdapter(
        var mData: List<Price>,
        private val mListener: PharmacyClickListener,
        val mContext: Context,
        val viewModel: SendSmsMailViewModel,
        val supportFragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setDrug is called; while null, the text button opens the dialog without
     * writing a new SMS body.
     */
    private var drug: Drug? = null


    /**
     * Every position reports the same type, so onBindViewHolder always takes its single pricing
     * branch.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_PRICING_RESULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NewPricingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PricingViewHolder(binding)
    }

    companion object {
        private const val VIEW_TYPE_PRICING_RESULT = 0
        private const val SMS = "sms"
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_PRICING_RESULT -> {
                val price = mData[position]
                val pharmacy = price.pharmacy
                val priceViewHolder = holder as PricingViewHolder
                val discountPrice = price.drugPriceInfo?.discountPricing

                val pharmacyCategory = price.pharmacy?.pharmacyGroup
                // Pharmacies grouped as "OTHER" are labelled as local pharmacies and priced as the
                // group's range.
                if (pharmacyCategory == "OTHER") {
                    priceViewHolder.mPharmacyName?.text = mContext.getString(R.string.local_pharmacies)
                    val minPriceByGroup = price.pharmacy?.pharmacyGroupMinPrice
                    val maxPriceByGroup = price.pharmacy?.pharmacyGroupMaxPrice
                    // A range shows only when both bounds are nonzero and differ: min 4.5 and max
                    // 12.0 give "$4.50 - $12.00", while equal bounds fall back to this price's own
                    // discount.
                    if (minPriceByGroup != 0.0 && maxPriceByGroup != 0.0 && minPriceByGroup != maxPriceByGroup) {
                        // Locale.US keeps the decimal separator a period whatever the device
                        // locale.
                        val minPriceLabel = "$${String.format(locale = Locale.US, "%.2f", minPriceByGroup)} -"
                        val maxPriceLabel = "$${String.format(locale = Locale.US, "%.2f", maxPriceByGroup)}"
                        priceViewHolder.mPharmacyDiscountPrice?.text = "$minPriceLabel $maxPriceLabel"
                    } else {
                        val fmtPrice = "$${String.format(locale = Locale.US, "%.2f", (price.drugPriceInfo?.discountPricing))}"
                        priceViewHolder.mPharmacyDiscountPrice?.text = fmtPrice
                    }
                } else {
                    priceViewHolder.mPharmacyName?.text = pharmacy?.name

                    val fmtPrice = "$${String.format(locale = Locale.US, "%.2f", (price.drugPriceInfo?.discountPricing))}"
                    priceViewHolder.mPharmacyDiscountPrice?.text = fmtPrice

                }

                priceViewHolder.loadImageResource(pharmacy)

                // Uses the device's default locale and two decimals, so a distance of 1.234 shows
                // as "1.23 miles".
                priceViewHolder.mDistanceToPharmacy.text = String.format("%.2f miles", pharmacy.distance)

                priceViewHolder.viewCouponButton.setOnClickListener {
                    mListener.onPharmacyCouponClick(price)
                }

                priceViewHolder.textFreeCouponButton.setOnClickListener {
                    // The SMS body is stored in the view model before the dialog is shown.
                    buildRxSMSBody(pharmacy, price)
                    SendSmsMailDialogFragment.newInstance(SMS).show(supportFragmentManager, "dialog")
                    // Records the text-share prompt as an analytics action.
                    RxOmnitureSender().sendActionCall("frx-share-text-prompt", null)
                }


                val estPrice = price.drugPriceInfo?.regularPricing?.estPrice
                val fmtEstPrice = "$${String.format(locale = Locale.US, "%.2f", estPrice)}"

                // Show the regular price struck through only when the discount is lower
                if (estPrice != null && discountPrice != null && estPrice > discountPrice) {
                    // For example, estPrice 25.0 against a discount of 9.5 shows "$25.00" struck
                    // through; a null on either side hides both views.
                    priceViewHolder.mPharmacyEstPrice!!.visibility = View.VISIBLE
                    priceViewHolder.mEstPriceText!!.visibility = View.VISIBLE
                    priceViewHolder.mPharmacyEstPrice!!.text = fmtEstPrice
                    priceViewHolder.mPharmacyEstPrice!!.paintFlags = priceViewHolder.mPharmacyEstPrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // INVISIBLE rather than GONE keeps the space these views take in the row
                    // layout.
                    priceViewHolder.mPharmacyEstPrice!!.visibility = View.INVISIBLE
                    priceViewHolder.mEstPriceText!!.visibility = View.INVISIBLE
                }


            }
        }


    }


    /**
     * Card fields come from the Drug set through setDrug, with the discount price as text and
     * empty strings for the fields not filled here; nothing happens when no Drug is set.
     */
    private fun buildRxSMSBody(pharmacy: Pharmacy, price: Price) {
        drug?.run {
            viewModel.rxSendRxSMSBody = (RxSMSBody(
                    card = Card(form,
                            "${price.drugPriceInfo.discountPricing}",
                            "",
                            value,
                            pharmacy.name ?: "",
                            mQuantity,
                            "",
                            strength,
                            getDrugForm(drug = this),
                            "",
                            value)))
        }
    }

    /**
     * Joins strength, quantity and form with spaces: strength "10 mg", quantity "30" and form
     * "tablet" give "10 mg 30 tablet".
     */
    private fun getDrugForm(drug: Drug): String {
        return "${drug.strength} ${drug.mQuantity} ${drug.form}"
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    fun setDrug(drug: Drug) {
        this.drug = drug
    }

    interface PharmacyClickListener {
        fun onPharmacyClick(item: Price)

        fun onPharmacyCouponClick(item: Price)
    }
}
