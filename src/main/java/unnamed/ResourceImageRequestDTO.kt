/*
 * Describes an image request identified by an integer resource and implements ImageRequest with
 * fixed aspectRatio, contentType and url values. Only width, height and resource are parcelled,
 * written and read in that order. The fixed properties come back from their initialisers.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ResourceImageRequestDTO(
    override val width: Int,
    override val height: Int,
    override val resource: Int
) : ImageRequest {

    // Square image: the same size is used for width and height.
    constructor(size: Int, resource: Int) : this(size, size, resource)

    /**
     * This stays 1 even when width and height differ, so 200 by 100 still reports 1f.
     */
    override val aspectRatio: Float = 1f
    override val contentType: String = "img"
    override val url: String = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
        out.writeInt(resource)
    }

    class ResourceImageCreator : Parcelable.Creator<ResourceImageRequestDTO> {
        override fun createFromParcel(parcel: Parcel): ResourceImageRequestDTO {
            return ResourceImageRequestDTO(
                width = parcel.readInt(),
                height = parcel.readInt(),
                resource = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResourceImageRequestDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResourceImageRequestDTO> = ResourceImageCreator()
    }
}
