package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmddrugviewer.databinding.ItemDrugSeeAllReviewsBinding

/**
 * The "see all reviews" row of the reviews section; the adapter sets its click.
 */
class DrugReviewsSeeAllViewHolder(val binding: ItemDrugSeeAllReviewsBinding) : RecyclerView.ViewHolder(binding.root)
