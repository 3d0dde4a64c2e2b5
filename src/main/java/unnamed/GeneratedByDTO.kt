/*
 * A Gson-mapped record of four optional strings, made Parcelable by hand so it can be written to
 * and rebuilt from an Android Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeneratedByDTO(
    @SerializedName("id") var id: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("className") var className: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel fields are positional, so this write order must match the read order in
        // createFromParcel.
        out.writeString(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(className)
    }

    companion object CREATOR : Parcelable.Creator<GeneratedByDTO> {
        override fun createFromParcel(parcel: Parcel): GeneratedByDTO =
            GeneratedByDTO(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<GeneratedByDTO?> = arrayOfNulls(size)
    }
}
