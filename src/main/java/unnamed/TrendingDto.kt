/*
 * Gson model of a trending entry whose derived getters pick which picture and aspect ratio to
 * show.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TrendingDto(
    @SerializedName("interestType")
    val interestsType: String? = null,
    @SerializedName("hasLiveFiesta")
    val hasLiveFiesta: Boolean = false,
    @SerializedName("totalContentCount")
    val totalContentCount: Int = 0,
    @SerializedName("contents")
    val contentDTOs: List<ContentItem>? = null,
    @SerializedName("place")
    val placeDTO: Place3? = null,
    @SerializedName("user")
    val userDTO: Person? = null,
    @SerializedName("newContent")
    val hasNewContent: Boolean = false,
    @SerializedName("additionalPeople")
    val peopleCounter: Int = 0,
) {
    /**
     * Uses the first content item's ratio, then the place's profile picture, else 1; an empty
     * contents list counts as null.
     */
    val contentAspectRatio
        get() = contentDTOs?.firstOrNull()?.aspectRatio
            ?: placeDTO?.profilePicture?.aspectRatio ?: 1F

    /**
     * Uses the first content item's thumbnail, then its url, then the place picture url; null if
     * none exists.
     */
    val contentUrl
        get() = contentDTOs?.firstOrNull()?.thumbnailUrl ?: contentDTOs?.firstOrNull()?.url
            ?: placeDTO?.profilePicture?.url

    /**
     * The user picture is used only when interestsType is set; otherwise this gives 1 and userUrl
     * gives null.
     */
    val userAspectRatio
        get() = if (interestsType != null && userDTO?.pictureDTO != null) userDTO.pictureDTO.aspectRatio else 1F

    val userUrl
        get() = if (interestsType != null && userDTO?.pictureDTO != null) userDTO.pictureDTO.url else null

    override fun toString(): String =
        "TrendingDTO(interestsType=$interestsType, hasLiveFiesta=$hasLiveFiesta, totalContentCount=$totalContentCount, contentDTOs=$contentDTOs, placeDTO=$placeDTO, userDTO=$userDTO, hasNewContent=$hasNewContent, peopleCounter=$peopleCounter)"
}
