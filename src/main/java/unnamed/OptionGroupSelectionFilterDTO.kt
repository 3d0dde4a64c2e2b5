/*
 * Carries an option group's id, name and selected branch filter, mapped from JSON by Gson and
 * passable through an Android Parcel. The write and read sides must keep the same field order: two
 * strings, then the filter's own parcel data.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OptionGroupSelectionFilterDTO(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("selection")
        val selection: BranchFilter,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // Written inline with no null marker, so createFromParcel reads it right after name via
        // BranchFilter.CREATOR.
        selection.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionGroupSelectionFilterDTO> = object : Parcelable.Creator<OptionGroupSelectionFilterDTO> {
            override fun createFromParcel(`in`: Parcel): OptionGroupSelectionFilterDTO {
                return OptionGroupSelectionFilterDTO(
                        id = `in`.readString()!!,
                        name = `in`.readString()!!,
                        selection = BranchFilter.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<OptionGroupSelectionFilterDTO?> = arrayOfNulls(size)
        }
    }
}
