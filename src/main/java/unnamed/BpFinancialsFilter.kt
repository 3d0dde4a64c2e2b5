/*
 * Wraps one FinancialsFilter so it can travel through a Parcel, adding no bytes of its own around
 * the wrapped filter.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BpFinancialsFilter(
    @SerializedName("filter")
    val filter: FinancialsFilter
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds only the wrapped filter's fields, so the creator must read them back
     * through FinancialsFilter's own creator, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filter.writeToParcel(parcel, flags)
    }

    class BpFinancialsFilterCreator: Parcelable.Creator<BpFinancialsFilter> {
        override fun createFromParcel(parcel: Parcel): BpFinancialsFilter {
            return BpFinancialsFilter(
                filter = FinancialsFilter.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BpFinancialsFilter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = BpFinancialsFilterCreator()
    }
}
