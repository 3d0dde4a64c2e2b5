package unnamed

/**
 * Paging of a line's free time slots for one day: the inherited page, limit and noMoreData, and the
 * slot query (branch, line, date, party size, interval) that is sent as the request body.
 */
data class LineAvailableIntervalsQueryParams(
    val lineAvailableIntervalsDTO: LineAvailableIntervalsDTO
) : QueryParams()
