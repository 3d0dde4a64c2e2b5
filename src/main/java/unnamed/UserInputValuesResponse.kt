package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson response body holding a list of strings under "userInputValues".
 */
data class UserInputValuesResponse(
        @SerializedName("userInputValues")
        val userInputValues: List<String>
)
