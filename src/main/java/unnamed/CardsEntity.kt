package unnamed

import com.google.gson.annotations.SerializedName

/** The payment cards of a business profile. */
data class CardsEntity(
    @SerializedName("businessProfile")
    var bPDTO: BusinessProfile? = null,
    @SerializedName("cards")
    var cards: List<PaymentCard>? = null
)
