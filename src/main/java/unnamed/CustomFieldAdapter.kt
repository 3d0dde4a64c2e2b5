/*
 * Shows a list of values with a check mark and keeps the selection on the items themselves: a tap
 * flips selected on the bound UserInputValue and updates only that row's icon, and
 * getSelectedItems filters the current list by that flag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The values of CustomFieldFilterActivity: a tap checks or unchecks a row; getSelectedItems()
 * returns the checked ones.
 */
class CustomFieldAdapter : ListAdapter<UserInputValue, CustomFieldAdapter.CustomFieldViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CustomFieldViewHolder(parent.inflate(R.layout.recycler_item_selectable_common))

    override fun onBindViewHolder(holder: CustomFieldViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Reads the flags the taps set, so it reflects taps without any list being submitted.
     */
    fun getSelectedItems(): List<UserInputValue> = currentList.filter { it.selected }

    class CustomFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RecyclerItemSelectableCommonBinding.bind(itemView)

        fun bind(item: UserInputValue) {
            binding.tvItemHeader.text = item.value
            binding.ivHeaderVectorMenu.visibility = View.GONE
            showChecked(item)
            binding.clMainItem.setOnClickListener {
                // The flag changes on the shared item without a new list being submitted, so no
                // diff runs; a later rebind reads the flag from the item.
                item.selected = !item.selected
                showChecked(item)
            }
        }

        private fun showChecked(item: UserInputValue) {
            binding.ivCheckIcon.visibility = if (item.selected) View.VISIBLE else View.GONE
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<UserInputValue>() {
            override fun areItemsTheSame(oldItem: UserInputValue, newItem: UserInputValue) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserInputValue, newItem: UserInputValue) = oldItem == newItem
        }
    }
}
