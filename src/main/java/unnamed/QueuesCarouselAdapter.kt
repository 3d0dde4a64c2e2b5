package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The queues a guest can be transferred to (QueuesForQPTransferActivity), or the queues ticked
 * for the participants' queue filter (QPQueueFilterActivity), compared by id.
 */
class QueuesCarouselAdapter(private val listener: QueuesCarouselViewHolder.QueuesCarouselListener) :
    ListAdapter<QueuesCarouselVM, QueuesCarouselViewHolder>(object : DiffUtil.ItemCallback<QueuesCarouselVM>() {
        override fun areItemsTheSame(oldItem: QueuesCarouselVM, newItem: QueuesCarouselVM) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: QueuesCarouselVM, newItem: QueuesCarouselVM) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueuesCarouselViewHolder =
        QueuesCarouselViewHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_activated_2, parent, false), listener)

    override fun onBindViewHolder(holder: QueuesCarouselViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /** The rows shown now (the filter re-ticks them when its mode changes). */
    fun items(): List<QueuesCarouselVM> = currentList
}
