/*
 * Carries three nullable values across a Parcel by hand: writeToParcel writes them and CREATOR
 * reads them back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** Whether one field of a promotion may be edited, and the range its value must keep. */
data class PermissionDTO(
    @SerializedName("editable")
    var editable: Boolean? = null,
    @SerializedName("minValue")
    var minValue: Long? = null,
    @SerializedName("maxValue")
    var maxValue: Long? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue keeps null distinct from false or 0. The order here (editable, minValue,
        // maxValue) must match createFromParcel.
        out.writeValue(editable)
        out.writeValue(minValue)
        out.writeValue(maxValue)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionDTO> {
            // readValue returns an untyped value; the casts hold because writeToParcel stored a
            // Boolean or Long, or null.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = PermissionDTO(
                parcel.readValue(PermissionDTO::class.java.classLoader) as Boolean?,
                parcel.readValue(PermissionDTO::class.java.classLoader) as Long?,
                parcel.readValue(PermissionDTO::class.java.classLoader) as Long?
            )

            override fun newArray(size: Int) = arrayOfNulls<PermissionDTO>(size)
        }
    }
}
