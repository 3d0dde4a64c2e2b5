package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the time zone picker: one zone's name each; a tap picks the zone. */
class TimezoneAdapter(private var items: List<Timezone>, private val listener: Listener) :
    RecyclerView.Adapter<TimezoneAdapter.TimezoneHolder>() {

    interface Listener {
        fun finishWithSelection(vm: Timezone)
    }

    /** Shows [list] from now on; the list given before (shared with the presenter) is left as it is. */
    fun updateItems(list: List<Timezone>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimezoneHolder =
        TimezoneHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: TimezoneHolder, position: Int) {
        val timezone = items[position]
        holder.name.text = timezone.displayName
        holder.itemView.setOnClickListener { listener.finishWithSelection(timezone) }
    }

    class TimezoneHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }
}
