/*
 * Mutable paging and location parameters for an events request, serialized by Gson under matching
 * keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * By default a request starts at page 1 with 20 items, zero coordinates, an empty measure and
 * noMoreData set to false.
 */
data class EventsParams(
        @SerializedName("requestTime")
        var requestTime: Long = 0,
        @SerializedName("limit")
        var limit: Int = 20,
        @SerializedName("page")
        var page: Int = 1,
        @SerializedName("noMoreData")
        var noMoreData: Boolean = false,
        @SerializedName("latitude")
        var latitude: Double = 0.0,
        @SerializedName("longitude")
        var longitude: Double = 0.0,
        @SerializedName("measure")
        var measure:String = ""
        )
