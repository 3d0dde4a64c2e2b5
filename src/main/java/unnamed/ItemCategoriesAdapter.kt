package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The item categories of ItemCategoriesActivity: each row can be checked, edited or deleted;
 * getSelected() returns the checked ones.
 */
class ItemCategoriesAdapter(private val listener: Listener) :
    ListAdapter<ItemCategoryVM, ItemCategoryViewHolder>(DIFF) {

    interface Listener {
        fun onEditCategory(category: ItemCategoryVM)

        fun onDeleteCategory(category: ItemCategoryVM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemCategoryViewHolder(parent, listener)

    override fun onBindViewHolder(holder: ItemCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun getSelected(): List<ItemCategoryVM> = currentList.filter { it.checked == true }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ItemCategoryVM>() {
            override fun areItemsTheSame(oldItem: ItemCategoryVM, newItem: ItemCategoryVM) =
                oldItem.id == newItem.id

            // A reloaded list brings new objects: their rows are bound again, so a tick toggles the
            // object that getSelected reads.
            override fun areContentsTheSame(oldItem: ItemCategoryVM, newItem: ItemCategoryVM) =
                oldItem === newItem
        }
    }
}
