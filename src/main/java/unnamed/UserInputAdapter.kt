/*
 * Displays user-input fields in a RecyclerView, matching rows by id and then by equality. The
 * items list collects pages apart from what is shown: setItems and reset change only that list,
 * and rows update only when a list is passed to submitList. Each bound row sends taps on itself,
 * its edit icon and its delete icon to the one Listener given at construction.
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
 * The user-input fields of BPUserInputsActivity. items holds the loaded pages (setItems adds a
 * page, reset empties it); the screen edits items itself and submits it again. A tap on a row
 * selects it, its edit and delete icons go to the listener.
 */
class UserInputAdapter(private val listener: Listener) :
    ListAdapter<UserInputField, UserInputAdapter.UserInputViewHolder>(DIFF) {

    interface Listener {
        fun onSelectionChanged(userInputField: UserInputField)
        fun onEditClicked(userInputField: UserInputField)
        fun onDeleteClicked(userInputField: UserInputField)
    }

    val items: MutableList<UserInputField> = mutableListOf()

    /**
     * Appends with no de-duplication, so adding the same page twice repeats its fields.
     */
    fun setItems(page: List<UserInputField>) {
        items.addAll(page)
    }

    fun reset() {
        items.clear()
    }

    /**
     * Submits a copy because ListAdapter ignores the same list instance it already holds, so
     * resubmitting the edited items would otherwise show no change; null still clears the rows.
     */
    override fun submitList(list: List<UserInputField>?) = super.submitList(list?.toList())

    override fun submitList(list: List<UserInputField>?, commitCallback: Runnable?) =
        super.submitList(list?.toList(), commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UserInputViewHolder(parent.inflate(R.layout.item_user_input))

    override fun onBindViewHolder(holder: UserInputViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    class UserInputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById<TextView>(R.id.txt_user_input_name)!!
        private val format: TextView = itemView.findViewById<TextView>(R.id.txt_user_input_format_value)!!
        private val star: ImageView = itemView.findViewById<ImageView>(R.id.img_user_input_star)!!
        private val edit: ImageView = itemView.findViewById<ImageView>(R.id.img_user_input_edit)!!
        private val delete: ImageView = itemView.findViewById<ImageView>(R.id.img_user_input_delete)!!

        fun bind(item: UserInputField, listener: Listener) {
            name.text = item.name
            format.text = item.format
            star.visibility = if (item.isStarred) View.VISIBLE else View.INVISIBLE
            // Listeners are set again on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener { listener.onSelectionChanged(item) }
            edit.setOnClickListener { listener.onEditClicked(item) }
            delete.setOnClickListener { listener.onDeleteClicked(item) }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<UserInputField>() {
            // A row with the same id but an unequal item is rebound in place rather than removed
            // and inserted.
            override fun areItemsTheSame(oldItem: UserInputField, newItem: UserInputField) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserInputField, newItem: UserInputField) = oldItem == newItem
        }
    }
}
