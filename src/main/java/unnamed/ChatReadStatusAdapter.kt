package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The rows of the chat read-status screen: each member who has read the chat, with picture, name
 * and the time the member last saw it; a tap reports the member.
 */
class ChatReadStatusAdapter(private val listener: Listener) : RecyclerView.Adapter<AlbumLikeViewHolder>() {

    interface Listener {
        fun onReaderSelected(readerVM: QueueDetails2)
    }

    var readers: List<QueueDetails2> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = readers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumLikeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_reader, parent, false)
        return AlbumLikeViewHolder(view, parent.resources.getDimensionPixelSize(R.dimen.avatar_size))
    }

    override fun onBindViewHolder(holder: AlbumLikeViewHolder, position: Int) {
        holder.bind(readers[position], listener)
    }
}
