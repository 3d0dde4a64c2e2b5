package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body for adding guests (people without an account) to a branch's line, the guests' twin
 * of AddUserToBranchLineDTO.
 */
data class AddGuestToBranchLineDto(
    @SerializedName("applicants")
    val applicants: List<AddGuestApplicantDTO>
)
