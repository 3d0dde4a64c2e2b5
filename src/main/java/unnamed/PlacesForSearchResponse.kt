/*
 * Gson model of one page of place search results, giving the next page number and whether more
 * data remains.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlacesForSearchResponse(

    @SerializedName("noMoreData")
    val noMoreData: Boolean,

    @SerializedName("nextPage")
    val nextPage: Int,

    @SerializedName("places")
    var placesWithDistance: List<PlaceWithDistanceDto>

){
    override fun toString(): String {
        return "PlacesForSearchResponse(noMoreData=$noMoreData, nextPage=$nextPage, placesWithDistance=$placesWithDistance)"
    }


}
