/*
 * A page of TrendingDto entries read from "placeOfInterestFolders", with paging parameters taken
 * from "nextPagination".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TrendingInnerResponse(
    @SerializedName("nextPagination")
    var trendingParams: PaginationParams? = null,
    @SerializedName("placeOfInterestFolders")
    var trendings: List<TrendingDto>? = null
)
