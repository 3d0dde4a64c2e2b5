/*
 * A parcelable currency record whose three nullable fields are written and read in the same order,
 * code, zeroDecimals, formattedCode, so both sides must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** A currency as the server sends it: its ISO code, whether amounts have no decimals, and the symbol shown. */
data class CurrencyDTO(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("zeroDecimals")
    var zeroDecimals: Boolean? = null,
    @SerializedName("formattedCode")
    var formattedCode: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue keeps nulls, which readValue gives back as null, so an unset field survives
        // the parcel round trip.
        out.writeValue(code)
        out.writeValue(zeroDecimals)
        out.writeValue(formattedCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrencyDTO> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = CurrencyDTO(
                parcel.readValue(CurrencyDTO::class.java.classLoader) as String?,
                parcel.readValue(CurrencyDTO::class.java.classLoader) as Boolean?,
                parcel.readValue(CurrencyDTO::class.java.classLoader) as String?
            )

            override fun newArray(size: Int) = arrayOfNulls<CurrencyDTO>(size)
        }
    }
}
