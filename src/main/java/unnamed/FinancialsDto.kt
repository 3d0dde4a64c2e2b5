package unnamed

import com.google.gson.annotations.SerializedName

/** One page of a business profile's financial records. */
data class FinancialsDto(
    @SerializedName("financials")
    var bpFinancialsRemoteDTOs: List<FinancialRemoteDto>? = null,
    @SerializedName("nextPage")
    var nextPage: Int = 0,
    @SerializedName("noMoreData")
    var noMoreData: Boolean = false
)
