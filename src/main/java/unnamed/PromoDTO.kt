/*
 * Carries a promo's id, coupon type, name and currency, mapped from JSON by Gson and passed as a
 * Parcelable. writeToParcel and PromoCreator must stay in step. They write and read the fields in
 * the same order. Each nullable object field is preceded by an int flag, 0 for null and 1 for
 * present.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoDTO(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("promoType")
    val promoType: CouponType?,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("currency")
    val currency: CurrencyDTO? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The type travels as its enum constant name, and CouponType.valueOf throws if the name
        // read back matches no constant.
        if (promoType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(promoType.name)
        }
        // Parcel.writeString accepts null, so the nullable name needs no flag.
        out.writeString(name)
        if (currency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The currency is written inline, so CurrencyDTO.CREATOR must consume exactly what
            // this writes before reading continues.
            currency.writeToParcel(out, flags)
        }
    }

    class PromoCreator : Parcelable.Creator<PromoDTO> {
        override fun createFromParcel(parcel: Parcel): PromoDTO {
            return PromoDTO(
                id = parcel.readString()!!,
                promoType = if (parcel.readInt() == 0) null else CouponType.valueOf(parcel.readString()!!),
                name = parcel.readString(),
                currency = if (parcel.readInt() == 0) null else CurrencyDTO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PromoDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromoDTO> = PromoCreator()
    }
}
