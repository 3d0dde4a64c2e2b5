/*
 * Gson-mapped value holding a branch, line, date, party size and interval. It is made Parcelable
 * by hand so it can travel in bundles and intents.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LineAvailableIntervalsDTO(
    @SerializedName("branchId") val branchId: String,
    @SerializedName("lineId") val lineId: String,
    @SerializedName("date") val date: String,
    @SerializedName("partySize") val partySize: Int,
    @SerializedName("interval") val interval: Int): Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: three strings, then two
        // ints.
        out.writeString(branchId)
        out.writeString(lineId)
        out.writeString(date)
        out.writeInt(partySize)
        out.writeInt(interval)
    }

    companion object CREATOR : Parcelable.Creator<LineAvailableIntervalsDTO> {
        override fun createFromParcel(parcel: Parcel): LineAvailableIntervalsDTO {
            return LineAvailableIntervalsDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<LineAvailableIntervalsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
