/*
 * Binds EventPhoto items into the shared photo grid: the grid's chosen flag is the photo's own
 * selected field, and taps and long presses go straight to the listener.
 */
package unnamed

/** The photo grid of EventPhotosActivity (PhotoGridAdapter). */
class EventPhotosAdapter(private val listener: Listener) : PhotoGridAdapter<EventPhoto>() {

    interface Listener {
        fun onPhotoSelected(photo: EventPhoto)

        fun onPhotoLongClick(photo: EventPhoto)
    }

    fun selectedPhotos(): List<EventPhoto> = items.filter { it.selected }

    fun firstSelected(): EventPhoto? = items.firstOrNull { it.selected }

    /**
     * Both the grid and selectedPhotos()/firstSelected() read the same selected field, so they
     * always agree.
     */
    override var EventPhoto.chosen: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    override fun imageUrl(photo: EventPhoto) = photo.thumbnailUrl()

    /**
     * A null primary counts as not primary.
     */
    override fun isPrimary(photo: EventPhoto) = photo.primary == true

    override fun onLongPressed(photo: EventPhoto) = listener.onPhotoLongClick(photo)

    override fun onTapped(photo: EventPhoto) = listener.onPhotoSelected(photo)
}
