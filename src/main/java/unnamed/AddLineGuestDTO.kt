/*
 * Holds the data for adding a guest to a line, with Gson mapping each property to a JSON key of
 * the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only applicationId, guestId and queueDt have defaults; optionSelected may be null but must still
 * be passed.
 */
data class AddLineGuestDTO(
    @SerializedName("applicationId")
    val applicationId: String? = null,
    @SerializedName("guestId")
    val guestId: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("lineId")
    val lineId: String,
    @SerializedName("branchId")
    val branchId: String,
    @SerializedName("userInputValue")
    val userInputValue: String,
    @SerializedName("optionSelected")
    val optionSelected: Option?,
    @SerializedName("partySize")
    val partySize: Int,
    @SerializedName("phone")
    val phone: PhoneDto,
    @SerializedName("queueDt")
    val queueDt: Long? = null
)
