/*
 * Gson model of one page of payment cards, carrying the next page number and an end-of-data flag.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreditCardsResponse(
    @Expose @SerializedName("cards") val cards: List<PaymentCard>? = null,
    @Expose @SerializedName("nextPage") val nextPage: Int? = null,
    @Expose @SerializedName("noMoreData") var noMoreData: Boolean? = null,

    )
