/*
 * Chart data point holding a quantity and a label, read from JSON through its Gson names and
 * passed between Android components as a Parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GraphItem(

    @SerializedName("quantity")
    val quantity: Long,

    @SerializedName("label")
    val label: String

): Parcelable{
    override fun toString(): String {
        return "GraphItemDTO(quantity=$quantity, label=$label)"
    }


    override fun describeContents(): Int {
       return 0
    }

    /**
     * Fields are written quantity first, then label, and createFromParcel must read them in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(quantity)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<GraphItem> {

        override fun createFromParcel(parcel: Parcel): GraphItem {
            // The label is assumed non-null, so a null string in the parcel throws here.
            return GraphItem(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GraphItem?> {
            return arrayOfNulls(size)
        }
    }
}
