package unnamed

import com.google.gson.annotations.SerializedName

/**
 * What a user picks for a line before joining it (party size, input value, option), sent to get the
 * ETA and the positions ahead that this choice gives.
 */
data class UserLinePreferencesSelectionDto(
    @SerializedName("partySize")
    val partySize: Int,
    @SerializedName("userInputValue")
    val userInputValue: String?,
    @SerializedName("optionSelected")
    val optionSelected: LineOptionViewDTO?
)
