/*
 * A list of PhotosAtPlacesDTO plus a separate contentQty count that is parcelled alongside the
 * list. The parcel layout is the list size, then each element written inline by its own
 * writeToParcel, then contentQty. createFromParcel reads the same layout back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentFoldersDTO(
    @SerializedName("contents") val contents: List<PhotosAtPlacesDTO> = emptyList(),
    @SerializedName("contentQty") val contentQty: Int = 0,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contents.size)
        for (content in contents) {
            // Each element is written directly rather than through writeParcelable, so no class
            // name goes into the parcel. For that reason, reading must call
            // PhotosAtPlacesDTO.CREATOR itself.
            content.writeToParcel(dest, flags)
        }
        dest.writeInt(contentQty)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentFoldersDTO> = object : Parcelable.Creator<ContentFoldersDTO> {
            override fun createFromParcel(source: Parcel): ContentFoldersDTO {
                val size = source.readInt()
                val contents: MutableList<PhotosAtPlacesDTO> = ArrayList(size)
                for (i in 0 until size) {
                    val content = PhotosAtPlacesDTO.CREATOR.createFromParcel(source)
                    contents.add(content)
                }
                // contentQty is stored on its own and is not derived from the list size. It is
                // read only after every list element has been consumed.
                val count = source.readInt()
                return ContentFoldersDTO(contents, count)
            }

            override fun newArray(size: Int): Array<ContentFoldersDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
