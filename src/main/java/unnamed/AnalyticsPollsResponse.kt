/*
 * One page of poll questions plus paging fields, all defaulted.
 */
package unnamed

data class AnalyticsPollsResponse(
    val nextPage: Int? = null,
    val noMoreData: Boolean? = null,
    val totalQuantity: Int? = null,
    val questions: List<Poll2> = emptyList()
)
