package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The photo grid of EventPhotosActivity. A long press starts choosing photos (selectionMode); while
 * choosing, a tap chooses or unchooses one.
 */
class EventPhotosAdapter(private val listener: Listener) : RecyclerView.Adapter<EventPhotosAdapter.PhotoViewHolder>() {

    interface Listener {
        fun onPhotoSelected(photo: EventPhoto)

        fun onPhotoLongClick(photo: EventPhoto)
    }

    var items: List<EventPhoto> = emptyList()

    var selectionMode = false

    fun selectedPhotos(): List<EventPhoto> = items.filter { it.selected }

    fun firstSelected(): EventPhoto? = items.firstOrNull { it.selected }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(parent.inflate(R.layout.item_item_photo))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image = itemView.findViewById<ImageView>(R.id.iv_item_photo)!!
        private val check = itemView.findViewById<View>(R.id.iv_item_photo_check)!!
        private val primary = itemView.findViewById<View>(R.id.txt_item_photo_primary)!!

        fun bind(photo: EventPhoto) {
            ImageLoader.getInstance().loadImage(image, photo.thumbnailUrl())
            check.visibility = if (photo.selected) View.VISIBLE else View.GONE
            primary.visibility = if (photo.primary == true) View.VISIBLE else View.GONE
            itemView.setOnLongClickListener {
                photo.selected = true
                listener.onPhotoLongClick(photo)
                true
            }
            itemView.setOnClickListener {
                if (selectionMode) {
                    photo.selected = !photo.selected
                    listener.onPhotoSelected(photo)
                }
            }
        }
    }
}
