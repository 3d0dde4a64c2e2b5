/*
 * Parcels the two lists of payment results as typed lists.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The locations a payment activated and those it failed for. */
data class MaterializeResult(
    @SerializedName("success")
    var successDTOs: List<GetStartResultDTO>? = null,
    @SerializedName("failing")
    var failingDTOs: List<GetStartResultDTO>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read in createFromParcel must follow this order: the successes, then the failures. A
        // null list is written as a marker and read back as null.
        parcel.writeTypedList(successDTOs)
        parcel.writeTypedList(failingDTOs)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MaterializeResult> {
        override fun createFromParcel(parcel: Parcel): MaterializeResult = MaterializeResult(
            parcel.createTypedArrayList(GetStartResultDTO.CREATOR),
            parcel.createTypedArrayList(GetStartResultDTO.CREATOR)
        )

        /**
         * Makes an array of empty slots for Android's Parcelable machinery.
         */
        override fun newArray(size: Int): Array<MaterializeResult?> = arrayOfNulls(size)
    }
}
