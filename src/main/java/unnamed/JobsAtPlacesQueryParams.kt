/*
 * Parcelable, Gson-serialized page and location parameters for a jobs-at-places query.
 */
package unnamed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * initialRequest is read from the clock at construction, so copy() and parcelling keep the first
 * time; coordinates default to 0.0 and the distance filter to "nearby".
 */
@Parcelize
data class JobsAtPlacesQueryParams(
    @SerializedName("page")
    var page: Int,
    @SerializedName("initial_request")
    val initialRequest: Long = System.currentTimeMillis(),
    @SerializedName("filter_distance")
    var distanceFilterStr: String = "nearby",
    @SerializedName("latitude")
    var latitude: Double? = 0.0,
    @SerializedName("longitude")
    var longitude: Double? = 0.0
) : QueryParams(), Parcelable
