/*
 * Gson-mapped page of item entries, with a next page number and a no-more-data flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ItemsDTO(
    @SerializedName("noMoreData")
    val noMoreData: Boolean,

    @SerializedName("nextPage")
    val nextPage: Int,

    @SerializedName("productItems")
    val itemsDTOS: List<ItemDTO>
)
