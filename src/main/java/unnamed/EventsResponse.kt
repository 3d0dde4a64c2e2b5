/*
 * Holds one page of events, with the next page number and an end-of-data flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class EventsResponse(
    @SerializedName("noMoreData")
    val noMoreData: Boolean = false,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("events")
    val events: List<EventDTO>
)
