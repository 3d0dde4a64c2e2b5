/*
 * Describes a named sub-option with optional id and selection flag, mapped from JSON and carried
 * through an Android Parcel, which the reader consumes in write order: name, id, then the flag
 * encoding.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubOptionDTO(
        @SerializedName("name")
        val name: String,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("isSelected")
        val isSelected: Boolean? = null,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // writeString accepts null, so a missing id round-trips as null and is read back without a
        // null assertion.
        out.writeString(id)
        // A null flag is written as a single 0, otherwise a 1 followed by the value
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubOptionDTO> = object : Parcelable.Creator<SubOptionDTO> {
            override fun createFromParcel(`in`: Parcel): SubOptionDTO {
                return SubOptionDTO(
                        name = `in`.readString()!!,
                        id = `in`.readString(),
                        isSelected = if(`in`.readInt() == 0) {
                            null
                        } else {
                            // Only reached after a leading 1; any nonzero second int reads as
                            // true, so 1,1 gives true and 1,0 gives false.
                            `in`.readInt() != 0
                        }
                )
            }

            override fun newArray(size: Int): Array<SubOptionDTO?> = arrayOfNulls(size)
        }
    }
}
