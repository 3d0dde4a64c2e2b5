/*
 * Two optional strings read by Gson from toBranch and toLine, which can also travel between
 * Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransferOptionDTO(
    @SerializedName("toBranch")
    val toBranch: String? = null,
    @SerializedName("toLine")
    val toLine: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(toBranch)
        out.writeString(toLine)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferOptionDTO> {
        /**
         * Reads in the order writeToParcel writes, toBranch then toLine; changing either side's
         * order would swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): TransferOptionDTO {
            return TransferOptionDTO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferOptionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
