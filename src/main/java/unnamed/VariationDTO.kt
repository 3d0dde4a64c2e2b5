/*
 * Holds a variation with an optional id and a required name, read from JSON by Gson and passed
 * between components as a Parcelable.
 */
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
     * Reads id and then name, matching the write order. A null name in the Parcel throws.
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
     * Equality and hashCode both use id only, so items with equal ids but different names are
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        // Two variations with null ids are equal.
        return if (other !is VariationDTO) false else {
            return other.id == id
        }
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which agrees with equals treating null ids as equal.
        return id?.hashCode() ?: 0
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
