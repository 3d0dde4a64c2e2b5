/*
 * Holds one JSON-mapped page of user inputs, with an end-of-data flag and next page number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPUserInputsDTO(
        @SerializedName("noMoreData")
        val noMoreData: Boolean,
        @SerializedName("nextPage")
        val nextPage: Int,
        @SerializedName("userInputs")
        val userInputs: List<UserInputDTO>
)
