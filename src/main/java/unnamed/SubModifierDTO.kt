/*
 * Parcelable sub-modifier holding a name, a price and a currency, with each field mapped to its
 * JSON key by Gson.
 */
package unnamed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isSelected has no key annotation, so Gson matches it by its field name.
 */
@Parcelize
data class SubModifierDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Long,
    @SerializedName("currency")
    val currency: CurrencyDTO,
    val isSelected: Boolean? = null
) : Parcelable
