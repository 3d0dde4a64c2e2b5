/*
 * Shows an OrderItem's tags as a horizontally scrolling carousel inside one list row. The row's
 * binding and its nested EventsCarouselAdapter are created lazily, on first use in the init block.
 * That block gives the inner recycler a horizontal layout manager, the adapter and a retry hook to
 * the listener. bind then replaces the adapter's items and sends see-all clicks to the listener's
 * onRefresh.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvenex.android.R

class EventsCarouselViewHolder (parent: ViewGroup, private val eventsItemListener: WallAdapter.PostActionListener) :
    BaseViewHolder<OrderItem>(
        parent.inflate(
            R.layout.recycler_item_events_carousel
        )
    ) {
    private val binding by lazy { EventsCarouselBinding.bind(itemView) }
    private val adapter by lazy { EventsCarouselAdapter(eventsItemListener, null, false, false) }

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.eventsRecycler.layoutManager = layoutManager
        binding.eventsRecycler.adapter = adapter
        (binding.eventsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.eventsRecycler.setOnRetry { eventsItemListener.onRetry() }
    }

    fun setOverScrollDisabled(disabled: Boolean){
        binding.eventsRecycler.overScrollMode = if (disabled) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
    }

    override fun bind(item: OrderItem) {
        // Each tag becomes one EventsItemViewModel, in the same order; an empty tag list leaves
        // the carousel empty.
        adapter.setItems(item.tags.map { EventsItemViewModel(it) })
        binding.seeAllPromotions.setOnClickListener { eventsItemListener.onRefresh() }
    }
}
