/*
 * Paging state for suggested friends, made up of a page limit defaulting to 20 and an end-of-data
 * flag. Gson reads and writes it under the same names, and it travels between Android components
 * as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuggestedFriendsNextPaging(

    @SerializedName("limit")
    var limit: Int = 20,

    @SerializedName("noMoreData")
    var noMoreData: Boolean = false

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(limit)
        // The flag is written as the int 1 or 0; createFromParcel reads the two ints back in this
        // same order.
        out.writeInt(if (noMoreData) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuggestedFriendsNextPaging> {
        override fun createFromParcel(parcel: Parcel): SuggestedFriendsNextPaging {
            return SuggestedFriendsNextPaging(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SuggestedFriendsNextPaging?> {
            return arrayOfNulls(size)
        }
    }
}
