/*
 * setItems swaps in a new list, each row is Android's simple_list_item_1 showing the language's
 * name, and a row's click passes its bound language to onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the language picker: one language name each; a tap hands the language on. */
class LanguagesAdapter(private val onClick: (LanguageVm) -> Unit) :
    RecyclerView.Adapter<LanguagesAdapter.LanguageHolder>() {

    private var items: List<LanguageVm> = emptyList()

    fun setItems(languages: List<LanguageVm>) {
        items = languages
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = items[position]
        holder.name.text = language.name
        // Set on every bind, so a recycled row hands on the language it shows now.
        holder.itemView.setOnClickListener { onClick(language) }
    }

    class LanguageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 is the TextView inside simple_list_item_1; !! fails at once if it is absent.
         */
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
    }
}
