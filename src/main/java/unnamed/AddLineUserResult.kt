package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer to adding a user to a line: the line, the user's application on it and, for a paid VIP
 * line, the order summary of the payment still to be made (absent for other priorities).
 */
data class AddLineUserResult(
    @SerializedName("line")
    val linesDTO: QueueLine,
    @SerializedName("application")
    val lineApplication: ApplicationDTO,
    @SerializedName("orderSummary")
    val orderSummary: BPOrderDTO?
)
