/*
 * Rows are diffed by DIFF when a list is submitted, inflated from item_price_variation, and bound
 * by PriceVariationViewHolder. Each bind ties the row's EditText to the bound ItemPriceVariationVM
 * through a fresh TextWatcher, so edits write straight into that model object. Recycled holders
 * swap their watcher on every bind.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The price variations of ItemPriceVariationsActivity: one row per combination of sub-options,
 * its name and an editable price; a typed price is kept in the row's item.
 */
class PriceVariationAdapter :
    ListAdapter<ItemPriceVariationVM, PriceVariationAdapter.PriceVariationViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PriceVariationViewHolder(parent.inflate(R.layout.item_price_variation))

    override fun onBindViewHolder(holder: PriceVariationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class PriceVariationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById<TextView>(R.id.txt_price_variation_name)!!
        private val price: EditText = itemView.findViewById<EditText>(R.id.et_price_variation_price)!!
        private var watcher: TextWatcher? = null

        fun bind(item: ItemPriceVariationVM) {
            // The old watcher has to come off first, because setText below fires afterTextChanged,
            // and a watcher still attached would write this row's price into the item the holder
            // showed before.
            watcher?.let { price.removeTextChangedListener(it) }
            name.text = item.name
            price.setText(item.price)
            // The new watcher is added only after setText, so filling the field does not rewrite
            // item.price, and it captures this bind's item.
            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // An emptied field stores an empty string, and only a null Editable stores
                    // null.
                    item.price = s?.toString()
                }
            }.also { price.addTextChangedListener(it) }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ItemPriceVariationVM>() {
            // Rows with the same id count as one entry, so a changed row is updated in place
            // instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: ItemPriceVariationVM, newItem: ItemPriceVariationVM) =
                oldItem.id == newItem.id

            // Contents use the model's equals, so a row is rebound only when that reports a
            // difference.
            override fun areContentsTheSame(oldItem: ItemPriceVariationVM, newItem: ItemPriceVariationVM) =
                oldItem == newItem
        }
    }
}
