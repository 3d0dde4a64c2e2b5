/*
 * Holds one page of list results parsed by Gson: the item list comes from a "contents" or
 * "folders" key, alongside paging fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GenericPagedResponse<T>(

    @SerializedName("contents", alternate = ["folders"])
    val elements: List<T> = listOf(),

    @SerializedName("initialRequest")
    val initialRequest: Long = 0,

    @SerializedName("noMoreData")
    val noMoreData: Boolean = false,

    @SerializedName("nextPage")
    val nextPage: Int? = null

)
