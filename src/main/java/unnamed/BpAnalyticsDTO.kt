/*
 * Carries a business profile's analytics (date filters, bar chart, grouping period, stats, branch
 * count) plus a display color, and writes it to a Parcel by hand. Each nullable field goes out as
 * a 0/1 presence flag, followed by its value only when present. The creator reads the fields back
 * in the same order, so writeToParcel and createFromParcel must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BpAnalyticsDTO(

    @SerializedName("filters")
    var bpAnalyticsDateFilterDTO: DateFilterDTO? = null,

    @SerializedName("graphBar")
    var graphBarDTO: GraphBarDTO? = null,

    @SerializedName("groupBy")
    var groupingType: StatsPeriod? = null,


    @SerializedName("stats")
    var statTypeDTO: StatTypeDTO? = null,

    @SerializedName("qtyTotalBranches")
    var qtyTotalBranches: Int? = null,

    @Transient var color: Int = 0x00000000,


) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String {
        return "BpAnalyticsDTO(bpAnalyticsDateFilterDTO=$bpAnalyticsDateFilterDTO, graphBarDTO=$graphBarDTO, groupingType=$groupingType, statTypeDTO=$statTypeDTO, qtyTotalBranches=$qtyTotalBranches, color=$color)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(bpAnalyticsDateFilterDTO == null) out.writeInt(0)
        else{
            out.writeInt(1)
            bpAnalyticsDateFilterDTO!!.writeToParcel(out, flags)
        }

        if(graphBarDTO == null) out.writeInt(0)
        else{
            out.writeInt(1)
            graphBarDTO!!.writeToParcel(out, flags)
        }

        if(groupingType == null) out.writeInt(0)
        else{
            out.writeInt(1)
            // The period travels as its enum name; valueOf throws on a name StatsPeriod no longer
            // has.
            out.writeString(groupingType!!.name)
        }

        if(statTypeDTO == null) out.writeInt(0)
        else{
            out.writeInt(1)
            statTypeDTO!!.writeToParcel(out, flags)
        }

        if(qtyTotalBranches == null) out.writeInt(0)
        else{
            out.writeInt(1)
            // For example, 3 branches writes 1 then 3, and null writes only 0.
            out.writeInt(qtyTotalBranches!!)
        }
        // Color goes last with no flag, since it is a non-null Int; as @Transient, Gson skips it,
        // so after JSON parsing it stays 0.
        out.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BpAnalyticsDTO> = BpAnalyticsDtoCreator()
    }

    private class BpAnalyticsDtoCreator : Parcelable.Creator<BpAnalyticsDTO> {
        override fun createFromParcel(parcel: Parcel) : BpAnalyticsDTO {

            // Kotlin evaluates named arguments in the order written here, so each readInt pairs
            // with the flag written for that field.
            return BpAnalyticsDTO(
                bpAnalyticsDateFilterDTO = if(parcel.readInt() == 0) null else DateFilterDTO.CREATOR.createFromParcel(parcel),

                graphBarDTO = if(parcel.readInt() == 0) null else GraphBarDTO.CREATOR.createFromParcel(parcel),

                groupingType = if(parcel.readInt() == 0) null else StatsPeriod.valueOf(parcel.readString()!!),

                statTypeDTO = if(parcel.readInt() == 0) null else StatTypeDTO.CREATOR.createFromParcel(parcel),

                qtyTotalBranches = if(parcel.readInt() == 0) null else parcel.readInt(),


                color = parcel.readInt()

            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BpAnalyticsDTO?>(size)
    }
}
