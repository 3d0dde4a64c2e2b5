/*
 * Carries an item name and an optional list of OrderItemDetails across Android Parcels.
 * writeToParcel writes the name, then a 0 or 1 presence flag, then the list size and each detail
 * in order. CREATOR.createFromParcel reads the same fields in the same order, so the two methods
 * must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ItemDTO2 (
    val itemName: String? = null,
    val itemDetail: List<OrderItemDetails>? = null
) : Parcelable
{

    override fun toString(): String {
        return "BPOrderItemDTO(itemName=$itemName, itemDetail=$itemDetail)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeString(itemName)
        // A leading 0 marks a missing list, 1 is followed by the size and the items
        if (itemDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(itemDetail.size)
            for (item in itemDetail) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<ItemDTO2> = object : Parcelable.Creator<ItemDTO2> {

            override fun createFromParcel(parcel : Parcel) : ItemDTO2 {
                val itemName = parcel.readString()
                val itemDetail: ArrayList<OrderItemDetails>?
                if (parcel.readInt() == 0) {
                    itemDetail = null
                } else {
                    val size = parcel.readInt()
                    itemDetail = ArrayList(size)
                    repeat(size) {
                        // Each detail is read by its own CREATOR, which must consume exactly what
                        // its writeToParcel wrote, or every later read drifts.
                        itemDetail.add(OrderItemDetails.CREATOR.createFromParcel(parcel))
                    }
                }
                return ItemDTO2(itemName, itemDetail)
            }

            override fun newArray(size : Int) : Array<ItemDTO2?> = arrayOfNulls(size)

        }

    }
}
