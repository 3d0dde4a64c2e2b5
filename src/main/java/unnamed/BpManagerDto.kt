package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A manager of a business profile's branch, as the branch managers page
 * (GET v1/places/businessprofile//branch/{bpId}/managers) lists them.
 */
data class BpManagerDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("fullName")
    val fullName: String = "",
    @SerializedName("creationDate")
    val creationDate: Long? = null,
    @SerializedName("profilePicture")
    val profilePicture: Picture? = null
) {
    /** The manager's profile picture; only its address is read. */
    data class Picture(
        @SerializedName("contentUrl")
        val contentUrl: String? = null
    )
}
