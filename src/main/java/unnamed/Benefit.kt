/*
 * Carries a code and description pair that is parsed by Gson and sent between Android components
 * as a Parcel. writeToParcel and CREATOR must handle the two strings in the same order: code
 * first, then description.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A benefit with a code and a description.
 * Supports [Parcelable].
 */
data class Benefit(
    @SerializedName(value = "code")
    val code: String,

    @SerializedName(value = "description")
    val description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Benefit> {
            override fun createFromParcel(parcel: Parcel): Benefit {
                return Benefit(
                    code = parcel.readString()!!,
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Benefit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Labelled BenefitDTO instead of the class name.
     */
    override fun toString(): String {
        return "BenefitDTO(" +
                "code=" + code +
                ", description=" + description +
                ")"
    }
}
