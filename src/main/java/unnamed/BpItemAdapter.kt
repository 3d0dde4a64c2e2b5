/*
 * Shows each item or queue as one checkbox row labelled with its name, and rebuilds every row on
 * each submitItems. When a tick changes, the row's model gets the new isSelected first, and that
 * same model then goes to the listener, so the listener sees the new state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The items or queues a tax can apply to, one ticking row each (name); a tick or untick goes to the
 * listener with the row already changed.
 */
class BpItemAdapter(private val listener: Listener) : RecyclerView.Adapter<BpItemAdapter.Holder>() {

    interface Listener {
        fun onItemBound(bpItemOrQueueForTaxVM: BpItemOrQueueForTaxVm)
    }

    var currentItems: List<BpItemOrQueueForTaxVm>? = null
        private set

    fun submitItems(items: ItemList<BpItemOrQueueForTaxVm>) {
        currentItems = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentItems?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.recycler_bp_item_or_queue_for_tax, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = currentItems!![position]
        // The old listener is cleared before isChecked is set. Otherwise a recycled holder's
        // callback would fire for its previous row and write this tick onto that row.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = item.name
        holder.check.isChecked = item.isSelected
        holder.check.setOnCheckedChangeListener { _, checked ->
            item.isSelected = checked
            listener.onItemBound(item)
        }
    }

    class Holder(val check: CheckBox) : RecyclerView.ViewHolder(check)
}
