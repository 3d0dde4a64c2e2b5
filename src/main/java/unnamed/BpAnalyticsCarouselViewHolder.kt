/*
 * Shows a chart data set's cards as a horizontal carousel nested inside an outer list row, and
 * passes the listener to the inner adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

class BpAnalyticsCarouselViewHolder (
    parent: ViewGroup,
    listener: CarouselCardViewHolder.Listener
) : RecyclerView.ViewHolder(parent.inflate(R.layout.recycler_item_bp_analytics_carousel)){

    /**
     * Lazy, but init uses it at once, so binding happens at construction.
     */
    private val binding by lazy {
        BpAnalyticsCarouselBinding.bind(itemView)
    }

    private val adapter: StatCarouselAdapter = StatCarouselAdapter(listener)

    init {
        val carouselLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Change animations are turned off so that refreshed cards update without a cross-fade.
        binding.recyclerView.apply {
            layoutManager = carouselLayoutManager
            adapter = this@BpAnalyticsCarouselViewHolder.adapter
            (itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Null cards leave the earlier items in place; otherwise a mutable copy goes to the adapter.
     */
    fun bindItems(item: ChartDataSet) {
        item.cards?.toMutableList()?.let {
            adapter.setItems(it)
        }
    }
}
