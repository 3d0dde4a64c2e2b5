/*
 * Carries an applicant id and an application id, read from JSON under those field names, and
 * passes them between components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One applicant of a line (the user and the application) that a queue operation acts on.
 */
data class ApplicantOption(
        @SerializedName("applicantId")
        val applicantId: String?,

        @SerializedName("applicationId")
        val applicationId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes applicantId then applicationId, and createFromParcel reads them back in that
        // order, so both must change together; writeString and readString accept null.
        out.writeString(applicantId)
        out.writeString(applicationId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplicantOption> {
            override fun createFromParcel(parcel: Parcel): ApplicantOption {
                return ApplicantOption(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ApplicantOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
