package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The promotion filter's list: one PromoFilterViewHolder row a promotion; a row tap goes to the
 * listener (the screen), which changes the selection.
 */
class PromoFilterAdapter(private val listener: Listener) : RecyclerView.Adapter<PromoFilterViewHolder>() {

    interface Listener {
        fun onPromoClick(promoFilterVM: PromoFilterItem)
    }

    private var items: List<PromoFilterItem>? = null

    fun submitList(list: List<PromoFilterItem>?) {
        items = list
        notifyDataSetChanged()
    }

    fun getItems(): List<PromoFilterItem>? = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromoFilterViewHolder(parent, listener)

    override fun onBindViewHolder(holder: PromoFilterViewHolder, position: Int) {
        items?.get(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
