/*
 * Carries a batch size and a list of applicant options, which Gson maps from the JSON keys
 * batchSize and applicantOps.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CallParticipantsDto (

    @SerializedName("batchSize")
    val batchSize : Int? = null,
    @SerializedName("applicantOps")
    val applicantOps : List<ApplicantOption>? = null
)
{

    override fun toString(): String {
        return "CallParticipantsDTO(batchSize=$batchSize, applicantOps=$applicantOps)"
    }

}
