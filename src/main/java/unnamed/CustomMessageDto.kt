/*
 * Carries a message with a line-applicants filter, mapped from JSON by Gson and passed through
 * Android Parcels; writeToParcel and the creator must keep the same field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomMessageDto(
    @SerializedName("message")
    val message: String,
    @SerializedName("lineApplicationsFilter")
    val lineApplicationsFilter: LineApplicantsFilterDTO
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        lineApplicationsFilter.writeToParcel(out, flags)
    }

    override fun toString(): String {
        return "QPCustomMessageDTO(message=$message, lineApplicationsFilter=$lineApplicationsFilter)"
    }

    class CustomMessageParcelCreator : Parcelable.Creator<CustomMessageDto> {
        /**
         * Reads the message first, then lets the filter's own creator read its part, matching
         * writeToParcel; a null string fails on the !! check.
         */
        override fun createFromParcel(source: Parcel) = CustomMessageDto(
            source.readString()!!,
            LineApplicantsFilterDTO.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<CustomMessageDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CustomMessageParcelCreator()
    }
}
