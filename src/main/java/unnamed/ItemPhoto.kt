package unnamed

/**
 * One photo of an item in ItemPhotosActivity's grid: the content it shows, whether it is the
 * item's primary photo, and whether it is chosen (long press) for an action.
 */
class ItemPhoto(
    val id: String,
    val content: ContentItem,
    var isPrimary: Boolean = content.isPrimary,
    var isSelected: Boolean? = false
) {
    companion object {
        fun fromDto(content: ContentItem) = ItemPhoto(content.id.orEmpty(), content)

        fun fromDtos(contents: List<ContentItem>) = contents.map(::fromDto)

        /** The photos as contents again, each carrying its primary mark. */
        fun toDtos(photos: List<ItemPhoto>) = photos.map { it.content.also { dto -> dto.isPrimary = it.isPrimary } }
    }
}
