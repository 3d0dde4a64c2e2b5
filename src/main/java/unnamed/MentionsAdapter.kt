package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The comment page's mention suggestions (the people found for the "@" typed in the comment box):
 * one row a person; tapping a row hands the person to the listener, which inserts the mention.
 */
class MentionsAdapter(private val listener: Listener) :
    RecyclerView.Adapter<MentionsAdapter.MentionViewHolder>() {

    interface Listener {
        fun onMentionSelected(mentionedUserVM: MentionedUserVM)
    }

    private val items = mutableListOf<MentionedUserVM>()

    fun setItems(newItems: List<MentionedUserVM>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun appendItems(newItems: List<MentionedUserVM>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder =
        MentionViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.fullName
        holder.name.setOnClickListener { listener.onMentionSelected(item) }
    }

    class MentionViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
