/*
 * Holds one page of people records, with nullable paging and total fields.
 */
package unnamed

data class AnalyticsCheckInsResponse(
    val nextPage: Int? = null,
    val noMoreData: Boolean? = null,
    val totalQuantity: Int? = null,
    val endDate: String? = null,
    val people: List<AnalyticsCheckinsDTO> = listOf()
)
