/*
 * Parcelable wrapper for an optional collection method that travels between Android components.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillingDTO(
    @SerializedName("collectionMethod")
    val collectionMethod: CollectionMethod? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a presence flag first, 1 followed by the enum name or 0 alone for null, so the
        // reader knows whether a string follows.
        collectionMethod?.run {
            out.writeInt(1)
            out.writeString(name)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingDTO> {
            // Reads fields in the same order as writeToParcel. A 0 flag yields null, and any other
            // flag reads the name back through valueOf.
            override fun createFromParcel(parcel: Parcel) = BillingDTO(
                parcel.run { if (readInt() == 0) null else CollectionMethod.valueOf(readString()!!) }
            )

            override fun newArray(size: Int) = arrayOfNulls<BillingDTO>(size)
        }
    }
}
