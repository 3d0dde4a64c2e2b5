/*
 * Order line item read from JSON by Gson and passed between Android components as a Parcelable.
 * Writing and reading must keep the same order and types: qty, amount, price and tax, each behind
 * an int flag, then the name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderItemDetails(
    @SerializedName("quantity") val qty: Int? = 0,
    @SerializedName("amount") val amount: Long? = null,
    @SerializedName("price") val price: Long? = null,
    @SerializedName("tax") val tax: Double? = null,
    @SerializedName("description") val name: String? = null
): Parcelable {
    override fun describeContents(): Int {
        // 0 means no file descriptors are held.
        return 0
    }

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, qty 3 writes 1 then 3, while a null qty writes a single 0.
            if (qty == null) writeInt(0) else { writeInt(1); writeInt(qty) }
            if (amount == null) writeInt(0) else { writeInt(1); writeLong(amount) }
            if (price == null) writeInt(0) else { writeInt(1); writeLong(price) }
            if (tax == null) writeInt(0) else { writeInt(1); writeDouble(tax) }
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderItemDetails> {
        override fun createFromParcel(parcel: Parcel): OrderItemDetails {
            // Arguments run left to right, so each flag is read just before its value, matching
            // the write order.
            return OrderItemDetails(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderItemDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BPOrderItemDetailsDTO(qty=$qty, amount=$amount, price=$price, tax=$tax, name=$name)"
    }
}
