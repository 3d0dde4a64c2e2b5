/*
 * Describes a line to be added as a Gson-annotated payload, with each property bound to an
 * explicit JSON key. Most fields are required, while the id, the user input settings, the validity
 * range and the branch operations default to null when not passed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The property selectOperationsDTO is bound to the JSON key "branchOperations", not to its own
 * name. It is the only var, so it can be assigned after construction.
 */
data class AddLineDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("picture") val picture: ContentDTO?,
    @SerializedName("ticketPrefix") val ticketPrefix: String,
    @SerializedName("preNotiNumber") val preNotiNumber: Int,
    @SerializedName("userInput") val userInput: String? = null,
    @SerializedName("userInputFormat") val userInputFormat: String? = null,
    @SerializedName("userInputMaxValue") val userInputMaxValue: Int? = null,
    @SerializedName("daysOfWeek") val daysOfWeek: List<String>,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
    @SerializedName("gtc") val gtc: Boolean,
    @SerializedName("validFrom") val validFrom: String? = null,
    @SerializedName("validTo") val validTo: String? = null,
    @SerializedName("canAddHimselfToList") val canAddHimselfToList: Boolean,
    @SerializedName("mustBeCheckedInToAdd") val mustBeCheckedInToAdd: Boolean,
    @SerializedName("waitTimeBasedOnUserInput") val waitTimeBasedOnUserInput: Boolean,
    @SerializedName("branchOperations") var selectOperationsDTO: BranchOperations? = null
)
