/*
 * Carries a nullable map of plan ids to operation selections across an Android Parcel.
 * writeToParcel writes a presence flag, the entry count, then each key followed by that value's
 * own parcel data. The Parcel constructor reads the same fields in the same order, so the two must
 * change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class BranchOperations(
    val branchOperationsByPlan: Map<String, SelectOperationsDto>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null map
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // LinkedHashMap keeps the written order, so writing keys a then b reads back as a then
            // b.
            LinkedHashMap<String, SelectOperationsDto>(size).apply {
                repeat(size) {

                    // Keys are read before their values because each key was written just ahead of
                    // its value's data.
                    put(
                        parcel.readString()!!,
                        SelectOperationsDto.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        // A null map writes only 0. A map with two entries writes 1, 2, then key, value, key,
        // value.
        branchOperationsByPlan?.let { map ->
            parcel.writeInt(1)
            parcel.writeInt(map.size)
            map.forEach {

                parcel.writeString(it.key)

                it.value.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BranchOperations> {
        override fun createFromParcel(parcel: Parcel): BranchOperations = BranchOperations(parcel)
        override fun newArray(size: Int): Array<BranchOperations?> = arrayOfNulls(size)
    }
}
