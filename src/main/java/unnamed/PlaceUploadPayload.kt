package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "multiContentView" part of a multi-content upload (PictureApi.uploadContentMulti): the
 * session's address, the contents sent with it and the place they go to (null for none).
 * JSON names guessed: no file names them.
 */
data class PlaceUploadPayload(
    @SerializedName("address") val address: AddressDTO?,
    @SerializedName("contents") val contents: List<CameraContent>,
    @SerializedName("placeId") val placeId: String?
)
