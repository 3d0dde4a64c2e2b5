/*
 * Describes a change to a list of strings: entries to add, entries to remove, and whether to clear
 * everything. It implements Parcelable so Android can pass it between components, and
 * writeToParcel and createFromParcel must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ManagerOperationsDTO(
    val toAdd: List<String>?,
    val toRemove: List<String>?,
    val removeAll: Boolean = false
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ManagerOperationsDTO> = object : Parcelable.Creator<ManagerOperationsDTO> {

            override fun createFromParcel(parcel: Parcel): ManagerOperationsDTO {
                // Reads fields in the order writeToParcel wrote them, toAdd then toRemove then the
                // flag, and treats any nonzero int as true.
                return ManagerOperationsDTO(
                    parcel.createStringArrayList(), parcel.createStringArrayList(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ManagerOperationsDTO?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.toAdd)
        out.writeStringList(this.toRemove)
        // Stores the flag as 1 or 0 to match the nonzero check on read.
        var rem: Int = if(removeAll) 1 else 0
        out.writeInt(rem)
    }
}
