/*
 * Gson-mapped pairing of chosen line options with their option group, which may be absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OptionGroupSelectionDTO(
    @SerializedName("selection")
    val selection: List<LineOptionViewDTO>,

    @SerializedName("optionGroup")
    val optionGroup: OptionGroupDTO?
)
