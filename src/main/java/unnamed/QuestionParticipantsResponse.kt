/*
 * One page of participants with paging flags; users defaults to an empty list.
 */
package unnamed

data class QuestionParticipantsResponse(
    val nextPage: Int? = null,
    val noMoreData: Boolean? = null,
    val users: List<ParticipantDto> = listOf(),
)
