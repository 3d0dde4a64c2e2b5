/*
 * Gson binds each field to the JSON key named in its @SerializedName, so renaming a Kotlin
 * property leaves the wire format unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ApplicationDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("applicantId")
    val applicantId: String,

    @SerializedName("ticketNumber")
    val ticketNumber: String,

    @SerializedName("userInputValue")
    val userInputValue: String,

    @SerializedName("addedAt")
    val addedAt: String,

    @SerializedName("line")
    val line: QueueLine
)
