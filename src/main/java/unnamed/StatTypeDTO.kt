/*
 * Lets a business profile's twelve analytics totals be read from JSON by their Gson names and
 * passed between Android components as a Parcelable. Each total is optional, so the parcel carries
 * values tagged by type rather than raw longs, and writeToParcel and createFromParcel must list
 * the fields in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/** The totals of each statistic a business profile's analytics report. */
data class StatTypeDTO(
    @SerializedName("checkins")
    var checkins: Long? = null,
    @SerializedName("businessReferred")
    var businessReferred: Long? = null,
    @SerializedName("usersReferred")
    var usersReferred: Long? = null,
    @SerializedName("couponsClaimed")
    var couponsClaimed: Long? = null,
    @SerializedName("couponsByUsers")
    var couponsByUsers: Long? = null,
    @SerializedName("couponsAtBusinesses")
    var couponsAtBusinesses: Long? = null,
    @SerializedName("earnings")
    var earnings: Long? = null,
    @SerializedName("impressions")
    var impressions: Long? = null,
    @SerializedName("mediaContributors")
    var mediaContributors: Long? = null,
    @SerializedName("polls")
    var polls: Long? = null,
    @SerializedName("pollCreators")
    var pollCreators: Long? = null,
    @SerializedName("pollParticipants")
    var pollParticipants: Long? = null
) : Parcelable {

    /**
     * writeValue writes a type tag before each value, so a null total survives as null, which
     * writeLong could not express; changing this order without changing the reader shifts every
     * later total into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(checkins)
        out.writeValue(businessReferred)
        out.writeValue(usersReferred)
        out.writeValue(couponsClaimed)
        out.writeValue(couponsByUsers)
        out.writeValue(couponsAtBusinesses)
        out.writeValue(earnings)
        out.writeValue(impressions)
        out.writeValue(mediaContributors)
        out.writeValue(polls)
        out.writeValue(pollCreators)
        out.writeValue(pollParticipants)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatTypeDTO> {
            // Reads the twelve values back in write order with this class's class loader;
            // readValue gives back null or the boxed Long written, so the cast to Long? holds.
            // Example: checkins null and earnings 5 are read as null and 5.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = StatTypeDTO(
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?,
                parcel.readValue(StatTypeDTO::class.java.classLoader) as Long?
            )

            // Returns an array of the requested size holding only nulls, as the Creator contract
            // asks.
            override fun newArray(size: Int) = arrayOfNulls<StatTypeDTO>(size)
        }
    }
}
