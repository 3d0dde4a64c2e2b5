package unnamed

import com.google.gson.annotations.SerializedName

/** An administrator of a business profile. */
data class AdminDTO(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("fullName")
    var fullName: String? = null,
    @SerializedName("creationDate")
    var creationDate: Long? = null,
    @SerializedName("picture")
    var pictureDTO: ContentDTO? = null
)
