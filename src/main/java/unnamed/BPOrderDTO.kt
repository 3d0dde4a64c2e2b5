/*
 * Holds an order's amounts, currency, cards, items, invoice id, post-pay flag and charge date,
 * filled by Gson and passed between Android components as a Parcelable. writeToParcel and the
 * private ParcelFactory must handle fields in the same order: three longs, the currency, a flagged
 * card list, a counted item list, the invoice id, then the flagged post-pay flag and charge date.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BPOrderDTO(
    @SerializedName("total")
    val total: Long,
    @SerializedName("subtotal")
    val subtotal: Long,
    @SerializedName("taxes")
    val taxes: Long,
    @SerializedName("currency")
    val currencyDTO: CurrencyDTO,
    @SerializedName("cards")
    val cardDTOs: List<PaymentCard>?,
    @SerializedName("items")
    val itemDTOS: List<ItemDTO2>,
    @SerializedName("invoiceId")
    val invoiceId: String?,
    @SerializedName("postPayApproved")
    val postPayApproved: Boolean? = false,
    val chargeDate: Long?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(total)
        out.writeLong(subtotal)
        out.writeLong(taxes)
        // Written inline with no class name, so the reader must call CurrencyDTO.CREATOR directly.
        currencyDTO.writeToParcel(out, flags)
        // Each nullable field gets an int marker first: 0 means null and nothing else follows, 1
        // means the value follows.
        if (cardDTOs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cardDTOs.size)
            for (card in cardDTOs) {
                // writeParcelable also stores the class name, so reading needs a class loader.
                out.writeParcelable(card, flags)
            }
        }
        // Items are never null, so only a count is written; an empty list writes just 0.
        out.writeInt(itemDTOS.size)
        for (item in itemDTOS) {
            item.writeToParcel(out, flags)
        }
        out.writeString(invoiceId)
        if (postPayApproved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A present flag takes two ints: true writes 1 then 1, while null writes a single 0.
            out.writeInt(if (postPayApproved) 1 else 0)
        }
        if (chargeDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(chargeDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BPOrderDTO> = ParcelFactory()
    }

    private class ParcelFactory : Parcelable.Creator<BPOrderDTO> {
        override fun createFromParcel(`in`: Parcel): BPOrderDTO {
            val total = `in`.readLong()
            val subtotal = `in`.readLong()
            val taxes = `in`.readLong()
            val currencyDTO = CurrencyDTO.CREATOR.createFromParcel(`in`)
            var cardDTOs: MutableList<PaymentCard>? = null
            val cardDTOsNull = `in`.readInt()
            if (cardDTOsNull != 0) {
                val size = `in`.readInt()
                cardDTOs = ArrayList(size)
                for (i in 0 until size) {
                    // The !! throws if the parcel holds a null card entry.
                    val card = `in`.readParcelable<PaymentCard>(BPOrderDTO::class.java.classLoader)!!
                    cardDTOs.add(card)
                }
            }
            val itemsSize = `in`.readInt()
            val itemDTOs = ArrayList<ItemDTO2>(itemsSize)
            for (i in 0 until itemsSize) {
                val item = ItemDTO2.CREATOR.createFromParcel(`in`)
                itemDTOs.add(item)
            }
            val invoiceId = `in`.readString()
            var postPayApproved: Boolean? = null
            // The marker is read first, then the value, matching the write order above.
            if (`in`.readInt() != 0) {
                postPayApproved = `in`.readInt() != 0
            }

            var chargeDate:Long? = null
            if (`in`.readInt() != 0) {
                chargeDate = `in`.readLong()
            }

            return BPOrderDTO(
                total,
                subtotal,
                taxes,
                currencyDTO,
                cardDTOs,
                itemDTOs,
                invoiceId,
                postPayApproved,
                chargeDate
            )
        }

        override fun newArray(size: Int): Array<BPOrderDTO?> {
            return arrayOfNulls(size)
        }
    }
}
