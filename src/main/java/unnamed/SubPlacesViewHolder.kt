/*
 * Shows an OrderItem's entries as a horizontal nested RecyclerView inside one list row. The init
 * block sets up the layout manager, adapter, change animations and scroll listener once per
 * holder. Each bind then only submits the new entries and sets the button's click handler. Scrolls
 * and button taps both go to the same CommentListener passed in.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garvenex.android.R

class SubPlacesViewHolder(
    parent: ViewGroup,
    private val subPlacesItemListener: WallAdapter.CommentListener
) :
    BaseViewHolder<OrderItem>(
        parent.inflate(
            R.layout.sub_places_carousel_view_holder,
            false
        )
    )
{

    private val binding by lazy { TileGarvenexViewholderBinding.bind(itemView) }
    private val adapter by lazy { SubPlacesAdapter(subPlacesItemListener) }

    init {
        val layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.recyclerView
            .addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Sends the shared layout manager and the horizontal delta on every
                        // scroll; dy is not passed on.
                        subPlacesItemListener.onListScrolled(layoutManager, dx)
                    }
                }
            )
    }

    override fun bind(item: OrderItem) {
        adapter.submitList(item.entries)
        binding.button.setOnClickListener(::onActionClicked)
    }

    private fun onActionClicked(view: View) {
        subPlacesItemListener.onRefreshRequested()
    }
}
