/*
 * Carries a shareholder record that Gson maps from JSON and that can be passed through an Android
 * Parcel. It sorts by id. writeToParcel and CREATOR must stay in the same field order. The
 * nullable Boolean and Long are each preceded by a presence int, so null survives the round trip.
 * fullName joins the first and last names for display.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareHolderDTO(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("firstName")
    @Expose
    var name: String? = null,

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null,

    @SerializedName("deleted")
    @Expose
    var deleted: Boolean? = null,

    @SerializedName("address")
    @Expose
    var bpAddressDTO: AddressDTOForSales? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("birthDate")
    @Expose
    var birthDate: Long? = null

) : Parcelable, Comparable<ShareHolderDTO> {

    override fun compareTo(other: ShareHolderDTO): Int {
        // Throws NullPointerException if either id is null. Order is plain String order, so "10"
        // sorts before "9".
        return id!!.compareTo(other.id!!)
    }

    /**
     * Example: name "anna" and lastName null build "anna ", which is trimmed to "anna" before
     * StringUtils.capitalize.
     */
    val fullName: String
        get() {
            val fullname = StringBuilder()
                .append(name ?: "")
                .append(' ')
                .append(lastName ?: "")
                .toString()
            // Trimming before capitalizing removes the space left by a missing part; both parts
            // null give an empty string.
            return StringUtils.capitalize(fullname.trim())
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel; reordering either side shifts
     * every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(lastName)
        // null writes a single 0; true writes 1 then 1; false writes 1 then 0.
        deleted.let {
            if (it == null)
                dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }

        // The address is read back with ShareHolderDTO's class loader.
        dest.writeParcelable(bpAddressDTO, flags)
        dest.writeString(email)
        // null writes a single 0; otherwise 1 is followed by the long value.
        birthDate.let {
            if (it == null)
                dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShareHolderDTO> = object : Parcelable.Creator<ShareHolderDTO> {
            override fun createFromParcel(source: Parcel): ShareHolderDTO {
                // Arguments are positional: id, name, lastName, deleted, address, email,
                // birthDate, matching the write order.
                return ShareHolderDTO(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                    source.readParcelable(ShareHolderDTO::class.java.classLoader),
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readLong() }
                )
            }

            override fun newArray(size: Int): Array<out ShareHolderDTO?> {
                // Slots start as null and are filled by the Parcel machinery.
                return arrayOfNulls(size)
            }
        }

    }
}
