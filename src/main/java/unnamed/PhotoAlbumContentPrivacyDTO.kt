/*
 * Wraps a list of content ID strings, serialized under the property name contentIds.
 */
package unnamed

data class PhotoAlbumContentPrivacyDTO(
    val contentIds: List<String>
)
