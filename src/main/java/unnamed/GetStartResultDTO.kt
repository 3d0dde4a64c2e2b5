/*
 * Holds a start result with reason, status, a numeric reason code and a branch, read from JSON by
 * Gson and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the fields in the same order: reason, code flag, code, status, branch. Any
 * field change must update both.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetStartResultDTO(

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("reasonCode")
    private val reasonCode: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("branch")
    val branchDTO: BranchDTO? = null,

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(GetStartResultDTO::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        // The flag lets a null code survive, because a plain int cannot hold null.
        if(reasonCode != null){
            parcel.writeInt(1)
            parcel.writeInt(reasonCode)
        } else parcel.writeInt(0)
        parcel.writeString(status)
        parcel.writeParcelable(branchDTO, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetStartResultDTO> {
        override fun createFromParcel(parcel: Parcel): GetStartResultDTO {
            return GetStartResultDTO(parcel)
        }

        override fun newArray(size: Int): Array<GetStartResultDTO?> {
            return arrayOfNulls(size)
        }
    }
}
