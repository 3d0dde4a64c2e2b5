/*
 * Query parameters for a line's available dates, written to JSON keys by Gson and passed between
 * Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LineAvailableDatesQueryParams(
    @SerializedName("branchid")
    val branchId: String,

    @SerializedName("lineId")
    val lineId: String,

    @SerializedName("partySize")
    val partySize: Int,
    
    @SerializedName("page")
    var page: Int

) : QueryParams() {

    /**
     * Write order must match the reads in createFromParcel; reordering either side would swap
     * branchId with lineId or partySize with page.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(branchId)
        out.writeString(lineId)
        out.writeInt(partySize)
        out.writeInt(page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineAvailableDatesQueryParams> =
            LineAvailableDatesQueryParamsCreator()
    }
}

private class LineAvailableDatesQueryParamsCreator : Parcelable.Creator<LineAvailableDatesQueryParams> {
    override fun createFromParcel(parcel: Parcel): LineAvailableDatesQueryParams {
        // The !! turns a null string read back from the parcel into a NullPointerException rather
        // than a null id.
        return LineAvailableDatesQueryParams(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<LineAvailableDatesQueryParams?> {
        return arrayOfNulls(size)
    }
}
