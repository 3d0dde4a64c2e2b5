/*
 * Gson DTO pairing one transfer-options object with a list of applicant options, serialized as
 * transferOptions and applicantOps.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransferQueueParticipantDto(
    @SerializedName("transferOptions")
    val transferOptions: TransferOptionDTO,
    @SerializedName("applicantOps")
    val applicantOps: List<ApplicantOption>
) {
    override fun toString(): String =
        "TransferQueueParticipantDTO(transferOptions=$transferOptions, applicantOps=$applicantOps)"
}
