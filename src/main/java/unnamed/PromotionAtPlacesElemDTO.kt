package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson model pairing a promotion object with a place object, read from "promo" and "place".
 */
data class PromotionAtPlacesElemDTO(
        @SerializedName("promo")
        val promoDTO: BPPromoRemoteDTO,
        @SerializedName("place")
        val placeDTO: Place3
)
