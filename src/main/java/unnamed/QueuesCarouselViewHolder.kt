package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One queue of the transfer list: its title and how many guests wait in it; a tap picks the queue. */
class QueuesCarouselViewHolder(view: View, private val listener: QueuesCarouselListener) :
    RecyclerView.ViewHolder(view) {

    interface QueuesCarouselListener {
        fun QueuesCarouselItemSelected(queuesCarouselVM: QueuesCarouselVM)
    }

    private val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    private val count: TextView = view.findViewById<TextView>(android.R.id.text2)!!

    fun bind(item: QueuesCarouselVM) {
        title.text = item.title
        count.text = ArabicHelper.numberFormat.format(item.totalCount)
        // A ticked queue (the filter's selection) shows activated.
        itemView.isActivated = item.selected
        itemView.setOnClickListener { listener.QueuesCarouselItemSelected(item) }
    }
}
