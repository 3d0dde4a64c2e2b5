/*
 * Person subtype carrying poll and quiz participation data, every field defaulted.
 */
package unnamed

data class PollParticipantDTO(

    val lastParticipationTime: Long = 0,

    val opinionPolls: String = "",

    val quizCorrectAnswers: String = "",

    val isMyReferral: Boolean = false

) : Person()
