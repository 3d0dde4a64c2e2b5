package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The price of one combination of an item's sub-options (its variations), with its sku. */
@Parcelize
data class PriceVariationDTO(
    @SerializedName("price") var price: Long?,
    @SerializedName("currency") var currency: CurrencyDTO,
    @SerializedName("variations") var variations: List<VariationDTO>,
    @SerializedName("sku") var sku: String?,
    @SerializedName("id") var id: String?
) : Parcelable
