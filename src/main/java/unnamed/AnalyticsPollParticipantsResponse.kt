/*
 * Groups a participant list with nullable paging values and a total count.
 */
package unnamed

data class AnalyticsPollParticipantsResponse(
    val nextPage: Int? = null,
    val noMoreData: Boolean? = null,
    val totalQuantity: Int? = null,
    val participants: List<PollParticipantDTO> = emptyList(),
)
