/*
 * Wraps the list of Poll2 entries stored under the questions key. Constructed without arguments,
 * the list is empty rather than null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A data class built for GSON.
 */
internal data class PollQuestions(
		@SerializedName(value = "questions")
		val pollQuestionDTOS: List<Poll2> = emptyList()
) {
    override fun toString(): String {
        return "PollQuestionsDTO(" +
                "pollQuestionDTOS=" + pollQuestionDTOS +
                ")"
    }
}
