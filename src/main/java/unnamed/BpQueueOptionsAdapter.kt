/*
 * Shows a business's option groups as tappable rows. Rows come from the submitted list, while
 * [items] is a separate copy the screen edits, so an edit appears only once a list is submitted.
 * Each bind reads the group's picked flag and counts afresh, and DIFF decides which rows are
 * rebound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * BPQueueOptionsActivity's option groups: each row the group's name and, when picked, a check and
 * how many of its options are chosen; a tap opens the group (OptionClickListener). [items] is the
 * list the screen reorders (the picked group first) before it submits it again.
 */
class BpQueueOptionsAdapter(private val listener: OptionClickListener) :
    ListAdapter<BpQueueOptionVM, BpQueueOptionsAdapter.OptionViewHolder>(DIFF) {

    interface OptionClickListener {
        fun onOptionClick(bpQueueOptionsVM: BpQueueOptionVM)
    }

    val items: MutableList<BpQueueOptionVM> = ArrayList()

    fun setOptions(options: List<BpQueueOptionVM>) {
        items.clear()
        items.addAll(options)
    }

    /**
     * Empties both the copy and the submitted list, then asks for every row to be redrawn.
     */
    fun reset() {
        items.clear()
        submitList(null)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(parent.inflate(R.layout.recycler_item_selectable_common))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.tv_title)!!
        private val header: TextView = view.findViewById(R.id.tv_item_header)!!
        private val check: ImageView = view.findViewById(R.id.iv_check_icon)!!

        fun bind(item: BpQueueOptionVM, listener: OptionClickListener) {
            title.text = item.name
            check.visibility = if (item.isSelected()) View.VISIBLE else View.GONE
            header.visibility = if (item.isSelected()) View.VISIBLE else View.GONE
            // The header shows only on a picked group. It fills the string with the chosen count
            // and the getOptionData total, both in ArabicDigits' number format, for example 2 and
            // 5 for two of five options.
            header.text = ResourceUtils.getString(
                R.string.lbl_qp_options_selected,
                ArabicDigits.INSTANCE.numberFormat.format(item.selectedOptionsCount),
                ArabicDigits.INSTANCE.numberFormat.format(item.getOptionData().size)
            )
            // The shared row layout's more-options icon never shows on this list.
            itemView.findViewById<View>(R.id.iv_more_options)!!.visibility = View.GONE
            itemView.setOnClickListener { listener.onOptionClick(item) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<BpQueueOptionVM>() {
            override fun areItemsTheSame(oldItem: BpQueueOptionVM, newItem: BpQueueOptionVM) = oldItem.id == newItem.id
            // Data-class equality covers only the constructor properties, so a change to picked or
            // optionData alone leaves the contents equal and the diff does not rebind the row.
            override fun areContentsTheSame(oldItem: BpQueueOptionVM, newItem: BpQueueOptionVM) = oldItem == newItem
        }
    }
}
