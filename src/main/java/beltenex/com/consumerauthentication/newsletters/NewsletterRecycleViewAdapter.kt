/*
 * Shows newsletter entries in a RecyclerView, with one extra row drawn as a view-more button. Each
 * row's type comes from its item's title: an empty title selects the button layout, any other
 * title the switch layout. onCreateViewHolder branches on that type and onBindViewHolder on the
 * holder class. Toggling a switch writes the new state into the bound item and reports it through
 * onClickedItem, while the button reports through onViewMoreClicked. Callers replace the list
 * through updateData or viewMoreItems.
 */
package beltenex.com.consumerauthentication.newsletters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import beltenex.com.consumerauthentication.databinding.ViewholderNewsletterVersionBinding
import beltenex.com.consumerauthentication.databinding.ViewholderNewsletterViewMoreBinding

class NewsletterRecycleViewAdapter(
    var items: MutableList<NewsLetterItem>,
    val onClickedItem: (NewsLetterItem) -> Unit,
    val onViewMoreClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_BUTTON = 1
        private const val VIEW_TYPE_NEWS_LETTER = 2
    }

    /**
     * Any view type other than the newsletter one gets the button layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_NEWS_LETTER) {
            val binding =
                ViewholderNewsletterVersionBinding.inflate(layoutInflater, parent, false)
            NewsletterViewHolder(binding)
        } else {
            val binding =
                ViewholderNewsletterViewMoreBinding.inflate(layoutInflater, parent, false)
            NewsletterButtonViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsletterViewHolder) {
            holder.bindItem(items[position])
        } else if (holder is NewsletterButtonViewHolder) {
            holder.bindItem()
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits the caller makes show up
     * here, and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(updateItems: MutableList<NewsLetterItem>) {
        items = updateItems
        notifyDataSetChanged()
    }

    /**
     * Removes index 5 from the caller's own list before adopting it, so a list with fewer than six
     * entries throws IndexOutOfBoundsException. For a 10-entry list, 9 remain and rows 0 through 8
     * are marked changed.
     */
    fun viewMoreItems(items: MutableList<NewsLetterItem>) {
        items.removeAt(5)
        this.items = items
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Positions index straight into items, so the button row must itself be an entry of items with
     * an empty title.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].title == "") {
            VIEW_TYPE_BUTTON
        } else {
            VIEW_TYPE_NEWS_LETTER
        }
    }

    inner class NewsletterViewHolder(val binding: ViewholderNewsletterVersionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var item: NewsLetterItem? = null

        fun bindItem(item: NewsLetterItem) {
            this.item = item
            // The previous item's listener must not hear the new item's checked state.
            binding.viewHolderNewsletterSwitchTitle.setOnCheckedChangeListener(null)
            binding.viewHolderNewsletterSwitchTitle.isChecked = item.checked
            binding.viewHolderNewsletterSubtitle.text = item.title
            binding.viewHolderNewsletterDescription.text = item.subtitle
            // The lambda captures the item passed to this call, so a recycled holder reports the
            // item it currently shows and not an earlier one.
            binding.viewHolderNewsletterSwitchTitle.setOnCheckedChangeListener { switch, isChecked ->
                item.checked = isChecked
                onClickedItem(item)
            }
        }
    }

    inner class NewsletterButtonViewHolder(val binding: ViewholderNewsletterViewMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem() {
            // The listener is set again on every bind, and the button row carries no item data.
            binding.btnViewMore.setOnClickListener { onViewMoreClicked() }
        }

    }


}
