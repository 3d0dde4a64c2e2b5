package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariationDTO(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String
) : Parcelable {

    /**
     * Read order must match writeToParcel: id, then name. A null name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Equality uses id only, while hashCode also mixes in name. Two items with equal ids but
     * different names are equal yet hash differently, which breaks hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is VariationDTO) false else {
            return other.id == id
        }
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<VariationDTO> {
        override fun createFromParcel(parcel: Parcel): VariationDTO {
            return VariationDTO(parcel)
        }

        override fun newArray(size: Int): Array<VariationDTO?> {
            return arrayOfNulls(size)
        }
    }

}
