package unnamed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A picture, video or document the server stores (an item photo, a supporting document, a post's
 * media). localPath and isPrimary are local only: a file picked on this device, not uploaded yet,
 * and the item's cover photo.
 */
@Parcelize
data class ContentDTO(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("aspectRatio")
    var aspectRatio: Float? = null,
    @SerializedName("thumbUrl")
    var thumbUrl: String? = null,
    @SerializedName("creationDate")
    var creationDate: Long? = null,
    @SerializedName("placeId")
    var placeId: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("commentQty")
    var commentQty: Int? = null,
    @SerializedName("favoriteQty")
    var favoriteQty: Int? = null,
    @SerializedName("alreadyLiked")
    var alreadyLiked: Boolean? = null,
    @SerializedName("likeId")
    var likeId: String? = null,
    var localPath: String? = null,
    var isPrimary: Boolean = false
) : Parcelable
