/*
 * Gson-mapped page of taxes, with the next page number and a flag marking that no further data
 * follows.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPTaxesResponse(
    @SerializedName("nextPage")
    val nextPage: Int,

    @SerializedName("noMoreData")
    val noMoreData: Boolean,

    @SerializedName("taxes")
    val taxDTO: List<TaxDto>

)
