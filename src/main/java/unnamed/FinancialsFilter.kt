/*
 * Carries the records filter as a JSON body through the serialized keys, and between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the four fields in the same
 * order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** Which financial records of a business profile to list: by kind and by date range (epoch ms). */
data class FinancialsFilter(
    @SerializedName("businessId")
    val businessId: String? = null,
    @SerializedName("type")
    val financialType: FinancialType? = null,
    @SerializedName("startDate")
    val startDate: Long? = null,
    @SerializedName("endDate")
    val endDate: Long? = null
) : Parcelable {

    /**
     * The type is written as its constant name and the dates as boxed values, so a null in any
     * field survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(businessId)
        out.writeString(financialType?.name)
        out.writeValue(startDate)
        out.writeValue(endDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FinancialsFilter> {
            // Reads the fields in write order; a type name that matches no constant makes valueOf
            // throw.
            override fun createFromParcel(parcel: Parcel) = FinancialsFilter(
                parcel.readString(),
                parcel.readString()?.let { FinancialType.valueOf(it) },
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readValue(Long::class.java.classLoader) as Long?
            )

            override fun newArray(size: Int) = arrayOfNulls<FinancialsFilter>(size)
        }
    }
}
