package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The branches (locations) an operation applies to, sent as a change: all of them, all but the
 * removed ones, or the added ones only.
 */
data class SelectOperationsDto(
    @SerializedName("addAll")
    val isAllBranches: Boolean = false,
    @SerializedName("removeAll")
    val isAllOperations: Boolean = false,
    @SerializedName("toAdd")
    val branches: List<String>? = null,
    @SerializedName("toRemove")
    val operations: List<String>? = null
) : Parcelable {

    /** True when the change names a branch: all of them, or some to add. */
    val isValid: Boolean
        get() = isAllBranches || !branches.isNullOrEmpty()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAllBranches) 1 else 0)
        out.writeInt(if (isAllOperations) 1 else 0)
        out.writeStringList(branches)
        out.writeStringList(operations)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectOperationsDto> {
            override fun createFromParcel(parcel: Parcel) = SelectOperationsDto(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectOperationsDto>(size)
        }
    }
}
