/*
 * Lists options by name, one tappable row each, and reports the tapped OptionsVM to the listener.
 * setItems swaps in the given list and redraws everything.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the queue option picker (QPSelectOptionActivity): one option's name each; a tap picks it. */
class OptionsAdapter(private val listener: Listener) : RecyclerView.Adapter<OptionsAdapter.OptionHolder>() {

    interface Listener {
        fun onOptionSelected(option: OptionsVM)
    }

    private var items: List<OptionsVM> = emptyList()

    fun setItems(options: List<OptionsVM>) {
        // The list is kept as given, not copied, so it should not change later without another
        // setItems call.
        items = options
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = items[position]
        holder.name.text = option.name
        // The click listener is set on each bind so it captures the option now at this position,
        // not the one a recycled row showed before.
        holder.itemView.setOnClickListener { listener.onOptionSelected(option) }
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }
}
