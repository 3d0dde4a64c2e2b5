/*
 * Gson-mapped record of four strings under keys of the same names; only userInputValue may be
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddApplicantDTO(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("lineId")
    val lineId: String,
    @SerializedName("branchId")
    val branchId: String,
    @SerializedName("userInputValue")
    val userInputValue: String?
)
