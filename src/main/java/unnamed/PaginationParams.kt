package unnamed

/**
 * The paging position of the trending interests: the server hands it back as the next page's
 * params ("nextPagination"); the location is copied in before each request.
 */
data class PaginationParams(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val noMoreData: Boolean? = null
)
