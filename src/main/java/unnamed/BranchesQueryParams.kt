package unnamed

/**
 * Paging query for the lines of the branches at one place: the place, the page to ask for next,
 * whether the server said there is no more, the user's position, and the page size.
 */
data class BranchesQueryParams(
    var placeId: String,
    var page: Int,
    var noMoreData: Boolean = false,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
) {
    var limit: Int = 20
}
