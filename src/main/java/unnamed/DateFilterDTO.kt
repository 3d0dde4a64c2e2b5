/*
 * Carries the filter as JSON under the keys startDate, endDate and locations, and as a Parcel
 * between Android components, with every field nullable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** A date range, in the backend's date format, and the locations (branch ids) picked for it. */
data class DateFilterDTO(
    @SerializedName("startDate")
    var startDate: String? = null,
    @SerializedName("endDate")
    var endDate: String? = null,
    @SerializedName("locations")
    var selectedList: List<String>? = null
) : Parcelable {

    /**
     * The fields are written in this order and createFromParcel reads them back in the same order,
     * so changing one side without the other mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(startDate)
        out.writeValue(endDate)
        out.writeValue(selectedList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateFilterDTO> {
            // readValue returns an untyped value, so casting it back to List<String> cannot be
            // checked.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = DateFilterDTO(
                parcel.readValue(DateFilterDTO::class.java.classLoader) as String?,
                parcel.readValue(DateFilterDTO::class.java.classLoader) as String?,
                parcel.readValue(DateFilterDTO::class.java.classLoader) as List<String>?
            )

            override fun newArray(size: Int) = arrayOfNulls<DateFilterDTO>(size)
        }
    }
}
