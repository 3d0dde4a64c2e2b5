/*
 * Carries the analytics filter as a Parcelable and maps it to JSON through Gson, using the keys
 * given in SerializedName. writeToParcel and CREATOR handle the same seven fields in the same
 * order, because each value is read back by position.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** What a business profile's analytics show: dates, grouping, statistic, the locations count, time zone and extra filter. */
data class AnalyticsFilter(
    @SerializedName("dateFilter")
    var bpAnalyticsDateFilterDTO: DateFilterDTO? = null,
    @SerializedName("groupingType")
    var groupingType: StatsPeriod? = null,
    @SerializedName("statType")
    var statType: ProfileStatType? = null,
    @SerializedName("locations")
    var locations: Int = 0,
    @SerializedName("isSalesProfile")
    var isSalesProfile: Boolean = false,
    @SerializedName("timeZoneId")
    var timeZoneId: String? = null,
    @SerializedName("filter")
    var filter: String? = null
) : Parcelable {

    /**
     * writeValue tags each value's type, so null properties survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(bpAnalyticsDateFilterDTO)
        out.writeValue(groupingType)
        out.writeValue(statType)
        // locations and isSalesProfile are boxed here, which is why the reader casts them to
        // non-null Int and Boolean.
        out.writeValue(locations)
        out.writeValue(isSalesProfile)
        out.writeValue(timeZoneId)
        out.writeValue(filter)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsFilter> {
            // readValue returns Any?, so each result is cast. The reads must follow
            // writeToParcel's order: date filter, grouping, stat type, locations, sales flag, time
            // zone, filter. Reordering only one side would cast a value to the wrong type and
            // throw.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = AnalyticsFilter(
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as DateFilterDTO?,
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as StatsPeriod?,
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as ProfileStatType?,
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as Int,
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as Boolean,
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as String?,
                parcel.readValue(AnalyticsFilter::class.java.classLoader) as String?
            )

            override fun newArray(size: Int) = arrayOfNulls<AnalyticsFilter>(size)
        }
    }
}
