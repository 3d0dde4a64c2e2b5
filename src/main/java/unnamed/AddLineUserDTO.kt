/*
 * Holds the request data that Gson serializes when a user joins a line at a branch: party size,
 * optional input or chosen option, and initial ETA, wait count, snooze and queue time.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddLineUserDTO(
    @SerializedName("applicationId") val applicationId: String? = null,
    @SerializedName("userId") val userId: String,
    @SerializedName("lineId") val lineId: String,
    @SerializedName("branchId") val branchId: String,
    @SerializedName("userInputValue") val userInputValue: String? = null,
    @SerializedName("optionSelected") val optionSelected: LineOptionViewDTO? = null,
    @SerializedName("partySize") val partySize: Int,
    @SerializedName("initialEta") val initialEta: Long? = null,
    @SerializedName("initialNoOfPeopleWaiting") val initialNoOfPeopleWaiting: Long = 0,
    @SerializedName("snoozeMins") val snoozeMins: Int? = null,
    @SerializedName("queueDt") val queueDt: Long? = null,
    val priority: String = Priority.REGULAR.priority,
)
