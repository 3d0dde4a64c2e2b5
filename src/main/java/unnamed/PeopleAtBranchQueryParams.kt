/*
 * Carries a name filter and page number for a people-at-branch query, with Gson field names for
 * serialisation, and travels between Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class PeopleAtBranchQueryParams(
    @SerializedName("name_filter")
    val nameFilter: String = "",
    @SerializedName("page")
    val page: Int,
) : QueryParams() {
    // noMoreData is the one QueryParams holds.
    constructor(nameFilter: String, page: Int, noMoreData: Boolean) : this(nameFilter, page) {
        this.noMoreData = noMoreData
    }

    /**
     * Write order must match createFromParcel: the name string, then page, then noMoreData as 1 or
     * 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nameFilter)
        out.writeInt(page)
        out.writeInt(if (noMoreData) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeopleAtBranchQueryParams> {
            // Reads in the same order; nameFilter is non-null, so readString()!! holds for parcels
            // written above.
            override fun createFromParcel(parcel: Parcel) = PeopleAtBranchQueryParams(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PeopleAtBranchQueryParams>(size)
        }
    }
}
