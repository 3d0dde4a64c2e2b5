package unnamed

/**
 * Paging query for a profile's (or one branch's, when branchId is not blank) lines: the page to
 * ask for next (start), whether the server said there is no more, the user's position for the
 * nearby requests, and the page size.
 */
data class LinesQueryParams(
    val bpId: String,
    val branchId: String,
    var start: Int,
    var noMoreData: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) {
    var limit: Int = 20
}
