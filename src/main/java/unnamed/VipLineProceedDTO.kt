/*
 * Holds the identifiers for proceeding with a VIP line; Gson maps same-named JSON keys to its
 * fields, and Parcelable lets Android rebuild it through CREATOR from what writeToParcel wrote.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipLineProceedDTO(

        @SerializedName("applicationId")
        val applicationId: String? = null,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("lineId")
        val lineId: String,
        @SerializedName("branchId")
        val branchId: String,
        @SerializedName("invoiceId")
        val invoiceId: String,
        @SerializedName("cardId")
        val cardId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * createFromParcel reads the six strings back in exactly this order, so moving one write
     * without its matching read puts values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(applicationId)
        out.writeString(userId)
        out.writeString(lineId)
        out.writeString(branchId)
        out.writeString(invoiceId)
        out.writeString(cardId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VipLineProceedDTO> {

            override fun createFromParcel(parcel: Parcel): VipLineProceedDTO {
                // Only applicationId and cardId may come back null; the other four use !!, so a
                // null there throws NullPointerException.
                return VipLineProceedDTO(parcel.readString(), parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<VipLineProceedDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
