/*
 * Wraps a list of applicant options and sends it through Android parcels by writing a count
 * followed by each option.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserFromLine(

    @SerializedName("applicantOps")
    val applicantOps: List<ApplicantOption>

):Parcelable{
    override fun toString(): String {
        return "UserFromLineDTO(applicantOps=$applicantOps)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = applicantOps.size
        parcel.writeInt(size)
        // Each option writes itself in turn. createFromParcel reads the same count and then that
        // many options, so the two orders must match.
        applicantOps.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFromLine> {

        override fun createFromParcel(parcel: Parcel): UserFromLine {

            val size =parcel.readInt()
            // Capacity is the read count, so an empty list writes 0 and comes back empty.
            val listApplicantOps = ArrayList<ApplicantOption>(size)
            for (i in 0 until size){
                listApplicantOps.add(ApplicantOption.CREATOR.createFromParcel(parcel))
            }

            return UserFromLine(listApplicantOps)
        }

        override fun newArray(size: Int): Array<UserFromLine?> {
            return arrayOfNulls(size)
        }
    }
}
