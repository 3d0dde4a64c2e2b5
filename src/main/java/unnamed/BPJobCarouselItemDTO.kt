/*
 * Holds an id and title that can travel through an Android Parcel. The platform finds the CREATOR
 * field by name to rebuild instances.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BPJobCarouselItemDTO(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then title, and createFromParcel reads them in that same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BPJobCarouselItemDTO> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<BPJobCarouselItemDTO> {
        override fun createFromParcel(parcel: Parcel): BPJobCarouselItemDTO {
            // The !! throws if a read string is null.
            return BPJobCarouselItemDTO(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BPJobCarouselItemDTO?> {
            return arrayOfNulls(size)
        }
    }
}
