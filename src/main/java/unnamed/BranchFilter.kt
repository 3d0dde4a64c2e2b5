package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A selection of ids (branches, lines, jobs, promos) sent as a change: every id but toRemove
 * (addAll), or the toAdd ids only. count is the total the screen shows; it is not sent.
 */
data class BranchFilter(
    @SerializedName("addAll")
    val addAll: Boolean = false,
    @SerializedName("toAdd")
    val toAdd: MutableList<String> = mutableListOf(),
    @SerializedName("toRemove")
    val toRemove: MutableList<String> = mutableListOf(),
    @Transient
    var count: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (addAll) 1 else 0)
        parcel.writeStringList(toAdd)
        parcel.writeStringList(toRemove)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BranchFilter> {
            override fun createFromParcel(parcel: Parcel) = BranchFilter(
                parcel.readInt() != 0,
                parcel.createStringArrayList() ?: mutableListOf(),
                parcel.createStringArrayList() ?: mutableListOf(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<BranchFilter?> = arrayOfNulls(size)
        }
    }
}
