package unnamed

import com.google.gson.annotations.SerializedName

/** A business profile's promotions built from the app's templates: the one-off and the recurring one. */
data class PromoResult(
    @SerializedName("newPromo")
    var promoNewDTO: BPPromoRemoteDTO? = null,
    @SerializedName("recurringPromo")
    var promoRecurringDTO: BPPromoRemoteDTO? = null
)
