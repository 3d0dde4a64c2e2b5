/*
 * Holds the Gson-serialized query for one page of comments on an entity; paging starts at page 1,
 * 20 items per page, noMoreData false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentsParams(
    @SerializedName("type") var type: String,
    @SerializedName("id") var commentedEntityId: String,
    @SerializedName("limit") var limit: Int = 20,
    @SerializedName("page") var page: Int = 1,
    @SerializedName("noMoreData") var noMoreData: Boolean = false,
    @SerializedName("name") var name: String? = null
)
