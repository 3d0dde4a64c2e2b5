package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One value of a line's custom user-input field, as a row of the custom-field filter
 * (UserInputSingle loads them, CustomFieldFilterActivity marks the chosen ones). The server
 * sends only the value, so it is also the row's id: selections are matched by id across loads.
 */
@Parcelize
data class UserInputValue @JvmOverloads constructor(
    val value: String,
    val id: String = value,
    var selected: Boolean = false
) : Parcelable
