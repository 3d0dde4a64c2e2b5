package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One folder of contents taken at a place: its first contents and how many it holds in all.
 */
data class ContentFoldersDto(
    @SerializedName("contents")
    val contents: List<PhotosAtPlacesDTO> = emptyList(),
    @SerializedName("contentQty")
    val contentQty: Int = 0
)
