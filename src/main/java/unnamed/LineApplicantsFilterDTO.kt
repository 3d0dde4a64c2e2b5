/*
 * Carries a filter over line applicants that Gson maps to JSON and that can be written to and
 * rebuilt from a Parcel. writeToParcel and the creator must walk the fields in the same order.
 * Each nullable object or list is preceded by an int flag, 0 for null and 1 for present, while
 * nullable strings rely on the parcel's own null handling. status defaults to the waiting queue
 * status and lineIds to a BranchFilter built with no arguments, but these defaults apply only to
 * direct constructor calls, not to copies rebuilt from a parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("ConstructorParameterNaming")
data class LineApplicantsFilterDTO(
    @SerializedName("requestTime")
    val requestTime:Long? = null,
    @SerializedName("status")
    val status:String = QueueStatus.WAITING.status,
    @SerializedName("priority")
    val priority:String? = null,
    @SerializedName("optionGroupSelection")
    val optionGroupSelection:OptionGroupSelectionFilterDTO? = null,
    @SerializedName("partySizes")
    val partySizes:PartySizes? = null,
    @SerializedName("branchIds")
    val branchIds:BranchFilter? = null,
    @SerializedName("lineIds")
    val lineIds:BranchFilter? = BranchFilter(),
    @SerializedName("validFrom")
    val validFrom:String? = null,
    @SerializedName("validTo")
    val validTo:String? = null,
    @SerializedName("applicantName")
    val applicantName:String? = null,
    @SerializedName("transferOptions")
    val transferOptions:TransferOptionDTO? = null,
    @SerializedName("applicantOps")
    val applicantOps:List<ApplicantOption>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a requestTime of 5 writes 1 and then 5, while null writes only 0; the reader
        // checks the flag before it reads a long.
        if (requestTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestTime)
        }
        // status is non-null, so the creator can assert non-null with !! when it reads the value
        // back.
        parcel.writeString(status)
        parcel.writeString(priority)
        if (optionGroupSelection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            optionGroupSelection.writeToParcel(parcel, flags)
        }
        if (partySizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partySizes.writeToParcel(parcel, flags)
        }
        if (branchIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branchIds.writeToParcel(parcel, flags)
        }
        // A null lineIds is written as 0 and comes back as null, not as the default BranchFilter.
        if (lineIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lineIds.writeToParcel(parcel, flags)
        }
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(applicantName)
        if (transferOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transferOptions.writeToParcel(parcel, flags)
        }
        // Lists write two ints before their elements, the presence flag and then the count; three
        // options write 1, then 3, then each option in order.
        if (applicantOps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(applicantOps.size)
            applicantOps.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class LineApplicantsFilterDTOCreator : Parcelable.Creator<LineApplicantsFilterDTO> {
        /**
         * Reads fields strictly in write order; adding, removing or reordering a field on one side
         * but not the other shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): LineApplicantsFilterDTO {
            return LineApplicantsFilterDTO(
                requestTime = parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                status = parcel.readString()!!,
                priority = parcel.readString(),
                optionGroupSelection = parcel.readInt().let { if (it == 0) null else OptionGroupSelectionFilterDTO.CREATOR.createFromParcel(parcel) },
                partySizes = parcel.readInt().let { if (it == 0) null else PartySizes.CREATOR.createFromParcel(parcel) },
                branchIds = parcel.readInt().let { if (it == 0) null else BranchFilter.CREATOR.createFromParcel(parcel) },
                lineIds = parcel.readInt().let { if (it == 0) null else BranchFilter.CREATOR.createFromParcel(parcel) },
                validFrom = parcel.readString(),
                validTo = parcel.readString(),
                applicantName = parcel.readString(),
                transferOptions = parcel.readInt().let { if (it == 0) null else TransferOptionDTO.CREATOR.createFromParcel(parcel) },
                applicantOps = parcel.readInt().let { present ->
                    if (present == 0) null else parcel.readInt().let { size ->
                        ArrayList<ApplicantOption>(size).apply {
                            repeat(size) {
                                add(ApplicantOption.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<LineApplicantsFilterDTO?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = LineApplicantsFilterDTOCreator()
    }

}
