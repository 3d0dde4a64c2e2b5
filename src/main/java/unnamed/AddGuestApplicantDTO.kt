/*
 * Gson maps a guest applicant's name, line and branch ids, optional input value and phone; only
 * userInputValue may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddGuestApplicantDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("lineId")
    val lineId: String,
    @SerializedName("branchId")
    val branchId: String,
    @SerializedName("userInputValue")
    val userInputValue: String?,
    @SerializedName("phone")
    val phone: PhoneDto
)
