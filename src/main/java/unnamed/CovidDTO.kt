/*
 * Parcelable COVID verification status, written and read field by field in a fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CovidDTO(
    val isCovidFree: Boolean,
    val lastVerifiedAt: Long,
    val qtyNegative: Int,
    val qtyTotal: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isCovidFree) 1 else 0)
        parcel.writeLong(lastVerifiedAt)
        parcel.writeInt(qtyNegative)
        parcel.writeInt(qtyTotal)
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidDTO> {
        override fun createFromParcel(parcel: Parcel): CovidDTO {
            // Reads must follow the order in writeToParcel: boolean, long, then two ints.
            return CovidDTO(
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CovidDTO?> {
            return arrayOfNulls(size)
        }
    }
}
