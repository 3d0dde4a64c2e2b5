/*
 * Parcels both fields with writeValue, and CREATOR reads them back in the same order. The order in
 * writeToParcel and createFromParcel must therefore stay matched. The map comes back untyped and
 * is cast, hence the suppressed unchecked warning.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** The bar graph of one statistic: its value per period, keyed by the period's date in the backend's format. */
data class GraphBarDTO(
    @SerializedName("statType")
    var statType: ProfileStatType? = null,
    @SerializedName("values")
    var values: Map<String, Long>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(statType)
        out.writeValue(values)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GraphBarDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = GraphBarDTO(
                parcel.readValue(GraphBarDTO::class.java.classLoader) as ProfileStatType?,
                parcel.readValue(GraphBarDTO::class.java.classLoader) as Map<String, Long>?
            )

            // Lets Android build typed arrays of this class when it unparcels several at once.
            override fun newArray(size: Int) = arrayOfNulls<GraphBarDTO>(size)
        }
    }
}
