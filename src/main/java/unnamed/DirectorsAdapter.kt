/*
 * Shows one row per director with the director's label and hands a row tap to the listener
 * together with that director. setItems replaces the whole list and redraws every row, and
 * onBindViewHolder reads the current list by position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The director rows of the business partner's directors screen: each director's name; a tap hands
 * the row to the listener, which opens the director's form.
 */
class DirectorsAdapter(private val listener: OnDirectorActionListener) :
    RecyclerView.Adapter<DirectorsAdapter.DirectorViewHolder>() {

    interface OnDirectorActionListener {
        fun deleteDirector(director: ContentHolder2)
    }

    /**
     * Starts empty, so getItemCount is 0 until setItems is first called.
     */
    private var items: List<ContentHolder2> = emptyList()

    fun setItems(directors: List<ContentHolder2>) {
        // The given list is stored as is. notifyDataSetChanged then redraws all rows, since no
        // finer change is computed.
        items = directors
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectorViewHolder =
        DirectorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bp_director, parent, false))

    override fun onBindViewHolder(holder: DirectorViewHolder, position: Int) {
        val director = items[position]
        holder.name.text = director.label
        // The lambda captures the director bound at this moment, so a recycled holder rebound to
        // another position gets a fresh listener for its new item.
        holder.itemView.setOnClickListener { listener.deleteDirector(director) }
    }

    class DirectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! turns a layout without txt_vw_director_name into an immediate
         * NullPointerException when the holder is created.
         */
        val name: TextView = itemView.findViewById(R.id.txt_vw_director_name)!!
    }
}
