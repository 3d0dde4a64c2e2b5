/*
 * Shows a list of QueueLine rows through ListAdapter: a submitted list is diffed against the
 * current one with DIFF, and each bound row wires its click to the queue it now shows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The VIP queues a user may move to (VipQueuesFragment): one row per queue with its title and
 * description; a tap on a row hands the queue to onItemClicked.
 */
class VipQueuesAdapter(private val onItemClicked: (QueueLine) -> Unit) :
    ListAdapter<QueueLine, VipQueuesAdapter.QueueViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueViewHolder =
        QueueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.line_at_place_item_view_holder, parent, false))

    override fun onBindViewHolder(holder: QueueViewHolder, position: Int) = holder.bind(getItem(position))

    inner class QueueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! makes a layout without this id fail as soon as the holder is built.
        private val title: TextView = itemView.findViewById<TextView>(R.id.txt_vw_line_at_place_title)!!
        private val description: TextView = itemView.findViewById<TextView>(R.id.txt_vw_line_at_place_description)!!

        fun bind(queue: QueueLine) {
            title.text = queue.title
            description.text = queue.description
            // Set on every bind so a recycled row reports its current queue, not the one it first
            // showed.
            itemView.setOnClickListener { onItemClicked(queue) }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<QueueLine>() {
            // Same id means the same row; QueueLine equality then decides whether that row is
            // rebound.
            override fun areItemsTheSame(oldItem: QueueLine, newItem: QueueLine) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: QueueLine, newItem: QueueLine) = oldItem == newItem
        }
    }
}
