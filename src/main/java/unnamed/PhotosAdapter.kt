/*
 * Maps ItemPhoto onto the shared grid: a photo counts as chosen only when isSelected is true, so
 * null counts as not chosen. Long presses and taps go on to the Listener.
 */
package unnamed

/** The photo grid of ItemPhotosActivity (PhotoGridAdapter). photos are the chosen ones. */
class PhotosAdapter(private val listener: Listener) : PhotoGridAdapter<ItemPhoto>() {

    interface Listener {
        fun onPhotoSelected(photo: ItemPhoto)

        fun onPhotoChanged(photo: ItemPhoto)
    }

    /**
     * Every assignment redraws the whole grid through notifyDataSetChanged.
     */
    override var items: List<ItemPhoto> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val photos: List<ItemPhoto>
        get() = items.filter { it.isSelected == true }

    override var ItemPhoto.chosen: Boolean
        get() = isSelected == true
        set(value) {
            isSelected = value
        }

    /**
     * Uses the local path when it is set, and falls back to the url only when localPath is null.
     */
    override fun imageUrl(photo: ItemPhoto) = photo.content.localPath ?: photo.content.url

    override fun isPrimary(photo: ItemPhoto) = photo.isPrimary

    override fun onLongPressed(photo: ItemPhoto) = listener.onPhotoSelected(photo)

    override fun onTapped(photo: ItemPhoto) = listener.onPhotoChanged(photo)
}
