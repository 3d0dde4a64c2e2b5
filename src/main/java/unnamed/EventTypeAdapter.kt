/*
 * Lists ItemCategoryVM rows through the diff-based ListAdapter. The checked state is kept on the
 * items themselves and not in the adapter, so getSelectedItems() reads it straight from
 * currentList.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The event types of EventTypesActivity: a tap checks or unchecks a row; getSelectedItems()
 * returns the checked ones.
 */
class EventTypeAdapter : ListAdapter<ItemCategoryVM, EventTypeAdapter.EventTypeViewHolder>(ItemCategoriesAdapter.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventTypeViewHolder(parent.inflate(R.layout.recycler_item_selectable_common))

    override fun onBindViewHolder(holder: EventTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Items whose checked is null are left out, just like unchecked ones.
     */
    fun getSelectedItems(): List<ItemCategoryVM> = currentList.filter { it.checked == true }

    class EventTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RecyclerItemSelectableCommonBinding.bind(itemView)

        fun bind(item: ItemCategoryVM) {
            binding.tvItemHeader.text = item.value
            binding.ivHeaderVectorMenu.visibility = View.GONE
            showChecked(item)
            // A tap flips item.checked, with null counted as unchecked (null → true → false). It
            // then redraws only this row's check icon, without notifying the adapter, because the
            // new state is already on the item.
            binding.clMainItem.setOnClickListener {
                item.checked = item.checked != true
                showChecked(item)
            }
        }

        private fun showChecked(item: ItemCategoryVM) {
            binding.ivCheckIcon.visibility = if (item.checked == true) View.VISIBLE else View.GONE
        }
    }
}
