/*
 * Shows an OrderItem's discounts as a vertical list inside one row, cut to the first two. Scrolls
 * of the inner list and clicks on the all-deals view go to the shared listener, which gets the
 * layout manager and the horizontal offset.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvenex.android.R
import kotlinx.android.synthetic.main.line_at_palce_item_carousel_view_holder.view.*

class LinesAtPlaceCarouselViewHolder(parent: ViewGroup, private val linesItemListener: WallAdapter.AdListener) : BaseViewHolder<OrderItem>(parent.inflate(R.layout.line_at_palce_item_carousel_view_holder)) {

    private val adapter by lazy { LinesAtPlaceAdapter(linesItemListener) }

    init {

        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

        itemView.rv_offers.layoutManager = layoutManager
        itemView.rv_offers.adapter = adapter


        (itemView.rv_offers.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        itemView.rv_offers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                linesItemListener.onPageScrolled2(layoutManager, dx)
            }
        })
    }


    override fun bind(item: OrderItem) {
        // With more than two discounts, slice(0..1) keeps indices 0 and 1, so five discounts show
        // two; two or fewer are passed whole.
        if (item.discounts.size > 2)
            adapter.setItems(item.discounts.slice(0..1))
        else
            adapter.setItems(item.discounts)
        // This is set again on every bind because holders are reused, and the click calls
        // onRetryLoad.
        itemView.tv_all_deals.setOnClickListener(this::onViewClick)
    }


    private fun onViewClick(view: View) {
        linesItemListener.onRetryLoad()
    }
}
