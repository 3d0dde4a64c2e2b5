package unnamed

/**
 * One photo of an event in EventPhotosActivity's grid: the content it shows, whether it is the
 * event's primary photo, and whether it is chosen (long press) for an action.
 */
class EventPhoto(
    val id: String,
    val content: ContentItem,
    var primary: Boolean? = content.isPrimary,
    var selected: Boolean = false
) {
    /** The content's address on the server. */
    val url: String?
        get() = content.contentUrl

    /** What the grid shows: the local file while the photo is not uploaded, else the server's thumbnail. */
    fun thumbnailUrl(): String? = content.localPath ?: content.thumbnailUrl

    companion object {
        fun fromContentItem(content: ContentItem) = EventPhoto(content.id.orEmpty(), content)

        fun fromContentItems(contents: List<ContentItem>) = contents.map(::fromContentItem)

        /** The photos as contents again, each carrying its primary mark. */
        fun toContentItems(photos: List<EventPhoto>) =
            photos.map { it.content.also { content -> content.isPrimary = it.primary == true } }
    }
}
