/*
 * Describes party-size changes as an add-all flag plus lists of sizes to add and remove, parsed by
 * Gson and sent as a Parcel. writeToParcel writes a flat sequence of ints, and CREATOR reads it
 * back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PartySizes(
        @SerializedName(value = "addAll")
        val addAll: Boolean = false,

        @SerializedName(value = "toAdd")
        val toAdd: MutableList<Int> = ArrayList(),

        @SerializedName(value = "toRemove")
        val toRemove: MutableList<Int> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as the int 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (addAll) 1 else 0)

        // Each list is written as its length followed by its elements. For example, addAll=true,
        // toAdd=[2,4] and toRemove=[] give the ints 1, 2, 2, 4, 0.
        out.writeInt(toAdd.size)
        for (partySize in toAdd) {
            out.writeInt(partySize)
        }

        out.writeInt(toRemove.size)
        for (partySize in toRemove) {
            out.writeInt(partySize)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PartySizes> {
            override fun createFromParcel(parcel: Parcel): PartySizes {
                // The reads must follow the write order exactly: flag, toAdd length and items,
                // then toRemove length and items. Otherwise every later value shifts.
                val addAll = parcel.readInt() != 0
                val toAddSize = parcel.readInt()
                // The list is sized from the length read from the Parcel. A length of zero gives
                // an empty list.
                val toAdd = ArrayList<Int>(toAddSize)
                for (index in 0 until toAddSize) {
                    toAdd.add(parcel.readInt())
                }
                val toRemoveSize = parcel.readInt()
                val toRemove = ArrayList<Int>(toRemoveSize)
                for (index in 0 until toRemoveSize) {
                    toRemove.add(parcel.readInt())
                }
                return PartySizes(
                        addAll = addAll,
                        toAdd = toAdd,
                        toRemove = toRemove
                )
            }

            override fun newArray(size: Int): Array<PartySizes?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "PartySizesDTO(" +
                "addAll=" + addAll +
                ", toAdd=" + toAdd +
                ", toRemove=" + toRemove +
                ")"
    }
}
