package unnamed

/**
 * The events of one place, one page at a time, with distances from the given point.
 */
data class PlaceEventsParams(
    val placeId: String,
    var page: Int = 1,
    val limit: Int = 20,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val measure: String = "",
    val requestTime: Long = 0,
    var noMoreData: Boolean = false
)
