/*
 * Carries the query for one event's attendee page and round-trips it through a Parcel:
 * writeToParcel writes eventId, page and the noMoreData flag in that order, and CREATOR reads them
 * back in the same order through the three-argument constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttendeesQueryParams(
    @SerializedName("eventId")
    val eventId: String,

    @SerializedName("page")
    var page: Int
) : QueryParams() {
    // noMoreData is the one QueryParams holds.
    constructor(eventId: String, page: Int, noMoreData: Boolean) : this(eventId, page) {
        this.noMoreData = noMoreData
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventId)
        out.writeInt(page)
        // The flag travels as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true.
        out.writeInt(if (noMoreData) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendeesQueryParams> = object : Parcelable.Creator<AttendeesQueryParams> {
            override fun createFromParcel(parcel: Parcel): AttendeesQueryParams {
                return AttendeesQueryParams(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AttendeesQueryParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
