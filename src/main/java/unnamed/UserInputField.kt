package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One user-input field of a business profile as a row of BPUserInputsActivity (and of a line's
 * details, LineMapper): the field's id, name, format code and max digit count as text.
 * isStarred marks the row the user has selected.
 */
@Parcelize
data class UserInputField(
    val id: String,
    val name: String,
    val format: String,
    val digit: String?,
    var isStarred: Boolean = false
) : Parcelable {

    companion object {
        @JvmStatic
        fun from(userInput: UserInput): UserInputField =
            UserInputField(userInput.id ?: "", userInput.name, userInput.format, userInput.digit)
    }
}
