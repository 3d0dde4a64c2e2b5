package unnamed

/**
 * The query of one page of the jobs at a place (PlaceDetailsSingle; JobAtPlaceRepository.getPlaceJobs
 * sends the place id, the limit and the page number).
 */
data class PlaceJobsQueryParams(
    val placeId: String,
    val limit: Int,
    val pageNumber: Int
)
