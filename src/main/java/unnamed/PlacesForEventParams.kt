package unnamed

/**
 * The event form's place search: places of a country by name, around a point, one page at a time
 * (v1/places/simple/byctry/{countryCode}); nextPage and noMoreData come back with each page.
 */
data class PlacesForEventParams(
    val countryCode: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val distanceUnit: String,
    val limit: Int = 20,
    val nextPage: Int = 1,
    val noMoreData: Boolean = false
)
