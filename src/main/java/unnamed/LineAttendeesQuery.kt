package unnamed

/**
 * Paging of the attendees list of one line of a branch: which line, and the inherited page, limit
 * and noMoreData, starting from the given page and end flag.
 */
class LineAttendeesQuery(
    val branchId: String,
    val lineId: String,
    page: Int,
    noMoreData: Boolean
) : QueryParams() {

    init {
        setPage(page)
        setNoMoreData(noMoreData)
    }
}
