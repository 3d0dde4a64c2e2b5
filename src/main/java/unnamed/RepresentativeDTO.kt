/*
 * Holds a representative's status, user, transfer id, legal authority type and title, mapped by
 * Gson from the shown keys and passed between Android components as a Parcelable. writeToParcel
 * and the CREATOR companion must keep the same field order, because Parcel values are read back by
 * position.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RepresentativeDTO(
    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("user")
    @Expose
    var userDTO: Person? = null,

    @SerializedName("transferredFromBpUid")
    @Expose
    var transferredId: String? = null,

    @SerializedName("legalAuthority")
    @Expose
    var legalAuthorityType: LegalAuthorityType? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeParcelable(userDTO, flags)
        out.writeString(transferredId)
        // The enum is written as a 0/1 presence flag and then its constant name, so a null type
        // survives the round trip without a stray string.
        if (legalAuthorityType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(legalAuthorityType!!.name)
        }
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepresentativeDTO> {
        /**
         * Reads the fields in the order writeToParcel wrote them; valueOf throws if the stored
         * name is not a LegalAuthorityType constant.
         */
        override fun createFromParcel(parcel: Parcel): RepresentativeDTO {
            return RepresentativeDTO(
                parcel.readString(),
                parcel.readParcelable(RepresentativeDTO::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LegalAuthorityType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RepresentativeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
