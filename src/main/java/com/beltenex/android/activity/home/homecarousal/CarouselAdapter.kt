/*
 * Builds a carousel that appears endless. A non-empty list reports Int.MAX_VALUE items, and each
 * adapter position is folded back onto the real list by modulo. Tapping a card's navigate button
 * passes that card's entity to the callback given at construction.
 */
package com.beltenex.android.activity.home.homecarousal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.databinding.HomeCarousalCardBinding

class CarouselAdapter(
    private val clicked: (entity: CarouselEntity) -> Unit
) : RecyclerView.Adapter<CarouselAdapter.CarouselHolder>() {

    private var items: List<CarouselEntity> = emptyList()

    /**
     * This is the real list size and the modulo divisor, which getItemCount hides behind
     * Int.MAX_VALUE.
     */
    val actualItemCount: Int
        get() = items.size

    override fun getItemCount(): Int {
        // Return a large number (e.g., Int.MAX_VALUE)
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselHolder {
        val binding = HomeCarousalCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CarouselHolder(binding, clicked)
    }

    override fun onBindViewHolder(holder: CarouselHolder, position: Int) {
        // Calculate the actual data index using modulo arithmetic
        val dataPosition = position % actualItemCount

        holder.bind(items[dataPosition]) // Use the data index for binding
    }

    fun setItems(value: List<CarouselEntity>) {
        items = value
        // After a swap, every position maps to position % new size, so the cards shown can shift.
        notifyDataSetChanged()
    }

    inner class CarouselHolder(
        val binding: HomeCarousalCardBinding,
        private val clicked: (entity: CarouselEntity) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CarouselEntity) {
            with(binding) {
                // entityImageId is a drawable resource id, resolved against the card's own
                // context.
                imgCarousalCard.setImageDrawable(ContextCompat.getDrawable(itemView.context,data.entityImageId))
                btnNavigate.setOnClickListener {
                    clicked(data)
                }
            }
        }
    }

}
