/*
 * Shows an order item's payments as a horizontal carousel nested in a list row. Each horizontal
 * scroll delta goes to the video listener together with the carousel's layout manager.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvenex.android.R
import kotlinx.android.synthetic.main.recycler_item_jobs_carousel.view.*

class JobsCarouselViewHolder(parent: ViewGroup, private val jobsItemListener: WallAdapter.VideoListener)
    : BaseViewHolder<OrderItem>(parent.inflate(R.layout.recycler_item_jobs_carousel)) {

    // Lazy, but the init block touches it at once, so it is built with the holder.
    private val adapter: JobsAdapter by lazy { JobsAdapter(jobsItemListener) }

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.rv_carousel.layoutManager = layoutManager
        itemView.rv_carousel.adapter = adapter
        (itemView.rv_carousel.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        itemView.rv_carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                jobsItemListener.onVideoScrolled(layoutManager, dx)
            }
        })
    }

    override fun bind(item: OrderItem) {
        // Each bind replaces the carousel's items with this order's payments.
        adapter.setItems(item.payments)
    }
}
