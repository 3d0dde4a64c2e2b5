/*
 * Gson-mapped holder for the "questions" list, which defaults to empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MassPollQuestionsResponse(
    @SerializedName("questions") val questions: List<QuestionDto> = emptyList()
)
