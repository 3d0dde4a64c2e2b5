package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the previous events list (AllPreviousEventsListActivity): one event card a row, the
 * first page replacing the list and later pages appended; the cards' actions go to the listener.
 */
class PreviousEventsAdapter(private val listener: WallAdapter.PostActionListener) :
    RecyclerView.Adapter<EventViewHolder>() {

    private val items = ArrayList<EventVM>()

    fun setItems(list: List<EventVM>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<EventVM>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(parent, listener, true, false, false)

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
