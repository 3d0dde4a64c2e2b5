package unnamed

import android.view.ViewGroup

/**
 * The branches of LocationSelectionFilterActivity, one location row each (BpLocationViewHolder); ticking a
 * row marks its branch (sticky), and the marked ones are the screen's result.
 */
class BranchFilterAdapter : BaseListAdapter<Product, BpLocationViewHolder>(ItemDiffCallback<Product>()),
    ProductList.Listener {

    fun setItems(data: PageData<Product>) = submitList(data.items)

    fun selectedItems(): List<Product> = currentList.filter { it.isSticky }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BpLocationViewHolder(parent, this)

    override fun onBindViewHolder(holder: BpLocationViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onItemClick(item: Product) {
    }

    override fun onItemChecked(item: Product) {
    }

    override fun onTypeClick(item: Product) {
    }
}
