/*
 * Describes one user input field of a business profile, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must stay in step: both handle id,
 * bpId, name, format, then a presence flag and maxLength, in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserInputDTO(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("bpId")
    val bpId: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("format")
    val format: String,
    @field:SerializedName("maxLength")
    val maxLength: Int?
) : Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(bpId)
        out.writeString(name)
        out.writeString(format)
        // Presence flag, followed by the value when present
        if (maxLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxLength)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInputDTO> =
            object : Parcelable.Creator<UserInputDTO> {
                // Reads fields in the exact order writeToParcel wrote them; null bpId, name or
                // format throws through the !! checks. For maxLength 20 the parcel holds 1 then
                // 20; for null it holds only 0, and reading the flag first keeps later reads
                // aligned.
                override fun createFromParcel(parcel: Parcel): UserInputDTO =
                    UserInputDTO(
                        id = parcel.readString() ?: null,
                        bpId = parcel.readString()!!,
                        name = parcel.readString()!!,
                        format = parcel.readString()!!,
                        maxLength = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<UserInputDTO?> = arrayOfNulls(size)
            }
    }
}
