package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The photo grid that ItemPhotosActivity (PhotosAdapter) and EventPhotosActivity (EventPhotosAdapter)
 * share. A long press starts choosing photos (selectionMode); while choosing, a tap chooses or
 * unchooses one.
 */
abstract class PhotoGridAdapter<T> : RecyclerView.Adapter<PhotoGridAdapter<T>.PhotoViewHolder>() {

    open var items: List<T> = emptyList()

    var selectionMode = false

    protected abstract var T.chosen: Boolean

    protected abstract fun imageUrl(photo: T): String?

    protected abstract fun isPrimary(photo: T): Boolean

    /** A long press chose the photo. */
    protected abstract fun onLongPressed(photo: T)

    /** A tap while choosing chose or unchose the photo. */
    protected abstract fun onTapped(photo: T)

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

        fun bind(photo: T) {
            ImageLoader.getInstance().loadImage(image, imageUrl(photo))
            check.visibility = if (photo.chosen) View.VISIBLE else View.GONE
            primary.visibility = if (isPrimary(photo)) View.VISIBLE else View.GONE
            itemView.setOnLongClickListener {
                photo.chosen = true
                onLongPressed(photo)
                true
            }
            itemView.setOnClickListener {
                if (selectionMode) {
                    photo.chosen = !photo.chosen
                    onTapped(photo)
                }
            }
        }
    }
}
