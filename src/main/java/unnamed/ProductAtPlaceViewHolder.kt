/*
 * Binds an OrderItem to a row that holds a horizontal product list. The constructor sets up the
 * inner RecyclerView once, and bind only swaps in the item's documents and rewires the title
 * click. Scroll deltas and title clicks go to the shared listener.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvenex.android.R
import kotlinx.android.synthetic.main.product_at_place_main_view_holder.view.*

class ProductAtPlaceViewHolder(
    parent: ViewGroup,
    private val productsItemListener: WallAdapter.ProfileListener
) : BaseViewHolder<OrderItem>(parent.inflate(R.layout.product_at_place_main_view_holder)) {

    // Created on first access in init, so every bind reuses this one inner adapter.
    private val adapter: ProductsAdapter by lazy { ProductsAdapter(productsItemListener) }

    init {
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        itemView.garvenexRvProducts.layoutManager = layoutManager
        itemView.garvenexRvProducts.adapter = adapter

        (itemView.garvenexRvProducts.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Passes the layout manager and horizontal delta dx on each scroll event; dy is dropped
        // because the list scrolls horizontally.
        itemView.garvenexRvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                productsItemListener.onScrolled2(layoutManager, dx)
            }
        })
    }

    override fun bind(item: OrderItem) {
        adapter.updateItems(item.documents)

        // Set on every bind, so a recycled holder replaces its earlier click handler.
        itemView.tvTitle.setOnClickListener { productsItemListener.onEmptyAction() }
    }
}
