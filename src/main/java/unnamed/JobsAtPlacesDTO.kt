/*
 * Holds one page of place jobs from Gson with its paging fields; initialRequest is optional and
 * defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JobsAtPlacesDTO(
    @SerializedName("noMoreData")
    val noMoreData: Boolean,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("jobs")
    val jobsDTOS:List<PlaceJobBranch>,
    @SerializedName("initialRequest")
    val initialRequest: Long? = null
)
