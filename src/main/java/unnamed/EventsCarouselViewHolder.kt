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
    /**
     * Binding and adapter are lazy but both are forced inside init, so they exist before the first
     * bind.
     */
    private val binding by lazy { EventsCarouselBinding.bind(itemView) }
    private val adapter by lazy { EventsCarouselAdapter(eventsItemListener) }

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recVwEvents.layoutManager = layoutManager
        binding.recVwEvents.adapter = adapter
        (binding.recVwEvents.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recVwEvents.setOnRetry { eventsItemListener.onRetry() }
    }

    fun setOverScrollDisabled(disabled: Boolean){
        binding.recVwEvents.overScrollMode = if (disabled) View.OVER_SCROLL_NEVER else View.OVER_SCROLL_ALWAYS
    }

    /**
     * Each bind rebuilds every view model from the item's list and replaces the click listener.
     */
    override fun bind(item: OrderItem) {
        adapter.setItems(item.eventsAtPlaceVMS.map { EventsItemViewModel(it) })
        binding.btnMore.setOnClickListener { eventsItemListener.onRefresh() }
    }
}
