package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The photo grid of ItemPhotosActivity. A long press starts choosing photos (selectionMode); while
 * choosing, a tap chooses or unchooses one. photos are the chosen ones.
 */
class PhotosAdapter(private val listener: Listener) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    interface Listener {
        fun onPhotoSelected(photo: ItemPhoto)

        fun onPhotoChanged(photo: ItemPhoto)
    }

    var items: List<ItemPhoto> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectionMode = false

    val photos: List<ItemPhoto>
        get() = items.filter { it.isSelected == true }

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

        fun bind(photo: ItemPhoto) {
            val content = photo.content
            ImageLoader.getInstance().loadImage(image, content.localPath ?: content.url)
            check.visibility = if (photo.isSelected == true) View.VISIBLE else View.GONE
            primary.visibility = if (photo.isPrimary) View.VISIBLE else View.GONE
            itemView.setOnLongClickListener {
                photo.isSelected = true
                listener.onPhotoSelected(photo)
                true
            }
            itemView.setOnClickListener {
                if (selectionMode) {
                    photo.isSelected = photo.isSelected != true
                    listener.onPhotoChanged(photo)
                }
            }
        }
    }
}
